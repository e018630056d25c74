/*
 * Checks the source text the generators produce. ObjectGeneratorGUI and PHPObjectGeneratorGUI put
 * theirs in a text area, which is read before the window is disposed, and ObjectGenerator prints
 * its class to standard output. The assertions pin exact fragments, newlines included, so any
 * change to the generated layout must be matched here.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class GeneratorsTest {

    @Test
    void objectGeneratorGUIShowsTheFileRecordClass() {
        // The generated Java class is built for a Files table keyed on FileNumber, and its text
        // must hold no leftover '$$'.
        ObjectGeneratorGUI gui = new ObjectGeneratorGUI();
        String text = TestSupport.find(gui.getContentPane(), JTextArea.class).getText();
        gui.dispose();
        assertTrue(text.contains("public class FileRecord{\nprivate int FileNumber;\nprivate String FileName;"));
        assertFalse(text.contains("$$"));
        assertTrue(text.contains("+\" FROM Files \"\n+\" WHERE FileNumber = \"+FileNumber);"));
        // every query's statement is closed
        assertTrue(text.contains("FileFolder = rs.getString(\"FileFolder\");\n}\nrs.getStatement().close();\n} catch"));
        // An existence check closes the statement on both the found and the not-found branch
        // before it returns.
        assertTrue(text.contains("if (rs.next()) {\nrs.getStatement().close();\n return true;\n} else {\nrs.getStatement().close();\nreturn false;"));
        // After an insert, the prepared statement is closed before the new ID is read back from a
        // result set.
        assertTrue(text.contains("ps.executeUpdate();\nps.close();\nResultSet rs"));
        assertTrue(text.contains("FileNumber = rs.getInt(\"ID\");\nrs.getStatement().close();"));
        assertTrue(text.contains("public void setFileName(String value){\nFileName=value;\n}"));
        assertTrue(text.contains("XMLArray[i++] = \"<Files>\";"));
        // The text ends with two closing braces, each on its own line.
        assertTrue(text.endsWith("}\n}\n"));
    }

    @Test
    void phpObjectGeneratorGUIInsertsWithOneStatementAndAValidValuesList() {
        // The PHP class is built for a Clients table whose key column number is AUTO_INCREMENT.
        PHPObjectGeneratorGUI gui = new PHPObjectGeneratorGUI();
        String text = TestSupport.find(gui.getContentPane(), JTextArea.class).getText();
        gui.dispose();
        assertTrue(text.startsWith("<?php\n"));
        assertTrue(text.contains("class Client{\nprivate $number;"));
        // The insert is built in a single $insert string, never in a second $insert1.
        assertFalse(text.contains("$insert1"));
        assertTrue(text.contains("$insert = \"INSERT INTO Clients(\"\n.\"number\"\n.\",firstName\""));
        // Each value passes through str_replace of chr(160) with a space, then trim and
        // addslashes. The values list opens with no leading comma, firstName and notes are wrapped
        // in single quotes while number and sex are not, and the list ends with ')'.
        String strip = " . addslashes(trim(str_replace(chr(160), \" \", $this->";
        assertTrue(text.contains(".\") VALUES(\"\n.\"\"" + strip + "number))).\"\"\n"
                + ".\",'\"" + strip + "firstName))).\"'\"\n"));
        assertTrue(text.contains(".\",\"" + strip + "sex))).\"\"\n"));
        assertTrue(text.contains(".\",'\"" + strip + "notes))).\"'\"\n. \")\";\n"));
        assertTrue(text.contains("if (($result = $DBConnection->query($insert))) {"));
        assertTrue(text.contains(".\"number INTEGER NOT NULL AUTO_INCREMENT\"\n.\",firstName VARCHAR(100) NOT NULL DEFAULT ''\""));
    }

    @Test
    void objectGeneratorPrintsThePatientClass() {
        // ObjectGenerator builds a Patient class and prints it, so its output is captured from
        // System.out.
        String out = TestSupport.captureOut(() -> new ObjectGenerator());
        assertTrue(out.startsWith("// Constructor\npublic Patient(){"));
        assertTrue(out.contains("public void setFirstName(String value){\nfirstName=value;\n}"));
        assertTrue(out.contains("+\" FROM Patients \"\n+\" WHERE patientNumber = \"+patientNumber);\nif (rs.next()) {"));
        // Each column is read with the getter for its type: getBoolean for male, getBytes for
        // irisLeftPhoto, getString for dietNotes.
        assertTrue(out.contains("male = rs.getBoolean(\"male\");"));
        assertTrue(out.contains("irisLeftPhoto = rs.getBytes(\"irisLeftPhoto\");"));
        assertTrue(out.contains("dietNotes = rs.getString(\"dietNotes\");\n}\nrs.getStatement().close();"));
        // The XML array is sized 41+2 and holds the <Patient> and </Patient> entries around the
        // per-field entries.
        assertTrue(out.contains("public String[] getXML() {\nint XMLEntries = 41+2;"));
        assertTrue(out.contains("XMLArray[i++] = \"<Patient>\";\nXMLArray[i++] = \"<patientNumber>\" + patientNumber + \"</patientNumber>\";"));
        assertTrue(out.contains("XMLArray[i++] = \"</Patient>\";\nreturn XMLArray;"));
        // Reading XML back uses getXMLNodeIntValue for the int key and getXMLNodeValue for text,
        // and both are emitted as private helpers at the end.
        assertTrue(out.contains("patientNumber=getXMLNodeIntValue(element,\"patientNumber\");\nfirstName=getXMLNodeValue(element,\"firstName\");"));
        assertTrue(out.contains("private String getXMLNodeValue(Element element, String tag) {"));
        assertTrue(out.endsWith("return Integer.parseInt(getXMLNodeValue(element, tag));\n}\n"));
    }
}
