/*
 * Builds PHP source for a database-backed data class by reflecting over this frame's own private
 * fields, then shows the result in a scrollable text area. The constructor lays out the window and
 * captures getDeclaredFields(). It then calls generate(), which runs the create* methods in a
 * fixed order, and each of them appends text to the shared $$GeneratedLines buffer through
 * generateLine. Fields whose names begin with "$$" hold generator state, and every loop skips
 * them. Each other field becomes a PHP property, a table column and a getter/setter pair. The
 * field at index 0 of the reflected array serves as the record key throughout.
 */
package com.welmemex.utilities;

import java.lang.reflect.Field;

import javax.swing.ImageIcon;

/**
 * Extends JFrame so the generator is its own window; the model fields below are read only through
 * reflection, never by Java code.
 */
public class PHPObjectGeneratorGUI extends javax.swing.JFrame {

    /**
     * Each non-$$ field becomes a PHP property and a table column. Whichever field sits at index 0
     * of the reflected array is treated as the key, used for AUTO_INCREMENT, PRIMARY KEY and every
     * WHERE clause. An int maps to INTEGER.
     */
    private int number;
    private String firstName;
    private String surname;
    private String status;
    private String dob;
    private int sex;
    private String healthFund;
    //    +-----------------------------------+
//    | Contact details                   |
//    +-----------------------------------+
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String postcode;
    private String street1Postal;
    private String street2Postal;
    private String cityPostal;
    private String statePostal;
    private String postcodePostal;
    private String homePhone;
    private String workPhone;
    private String mobilePhone;
    private String emailAddress;
    private String newsletterPreference;
//    +-----------------------------------+
//    | Personal details                  |
//    +-----------------------------------+
    private String maritalStatus;
    private String bloodType;
    private String countryOfBirth;
    private String occupation;
    private String nextOfKin;
    private String nextOfKinPhone;
//    +-----------------------------------+
//    | Medical History                   |
//    +-----------------------------------+
    private String medicalPractitioner;
    private String medicalPractitionerPhone;
    private String referredBy;
    private String bodySystems;
    private String familyHistory;
    private String irisText;
    /**
     * The simple name of a byte[] field is "byte[]", which the case-insensitive "Byte[]" check in
     * createDBMethods matches, so it becomes a LONGBLOB column with no default; init() sets it to
     * null.
     */
    private byte[] leftIrisPhoto;
    private byte[] rightIrisPhoto;
    private String diet;
    private String dietNotes;
    private String notes;

    /**
     * getDeclaredFields() also returns these generator fields, so the "$$" prefix is what keeps
     * them out of the output. The table name is spliced into every generated SQL statement.
     */
    private String $$TableName = "Clients";
    /**
     * Used in the banner NAME line, in the class declaration and as the name of the generated PHP
     * constructor function.
     */
    private String $$ClassName = "Client";
    /**
     * Filled once in the constructor before generate(); every create* method indexes into it, so
     * it must be set before any of them runs.
     */
    private Field[] $$ClassFields;
    /**
     * Holds the whole generated PHP text, one line per generateLine call; it is copied into
     * $$GeneratedText once generation ends.
     */
    private String $$GeneratedLines;
    /**
     * SQL column type applied to every String field; it is assigned in the constructor rather than
     * here.
     */
    private String $$StringType;
    private javax.swing.JTextArea $$GeneratedText;
    private javax.swing.JScrollPane $$GeneratedTextPane;
    private javax.swing.JLabel $$TitleLabel;

    /**
     * Creates new form PHPObjectGeneratorGUI
     */
    public PHPObjectGeneratorGUI() {
        // Must run first, because it creates $$GeneratedText, which the later setText calls
        // dereference.
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/images/ObjGenerator2.gif")).getImage());
        //        +-----------------------------------------+
//        | Create fields                           |
//        +-----------------------------------------+
        $$ClassFields = this.getClass().getDeclaredFields();
        $$StringType = "VARCHAR(100)";
        // The buffer must start as "" because concatenating onto a null String would put the
        // literal text null at the front of the output.
        $$GeneratedLines = "";
        $$GeneratedText.setText($$GeneratedLines);
        // All generation happens inside the constructor; the text area shows the result only after
        // the second setText.
        generate();
        $$GeneratedText.setText($$GeneratedLines);
        // Moves the caret to the start so the view opens at "<?php" rather than scrolled to the
        // end.
        $$GeneratedText.setCaretPosition(0);
    }

    /**
     * Appends Value and a newline to the shared buffer. No indentation is added, so any leading
     * spaces in the output come from Value itself.
     */
    private void generateLine(String Value) {
        $$GeneratedLines = $$GeneratedLines + Value + "\n";
    }

    /**
     * The closing "}" matches the class brace that createHeader leaves open, so every section
     * generator must run between those two steps.
     */
    private void generate() {
//        +-----------------------------------------+
//        | Create Header                           |
//        +-----------------------------------------+
        createHeader();
//        +-----------------------------------------+
//        | Create Constructor                      |
//        +-----------------------------------------+
        createConstructor();
//        +-----------------------------------------+
//        | Create Accessor Methods                 |
//        +-----------------------------------------+
        createAccessorMethods();
//        +-----------------------------------------+
//        | Create Mutator Methods                  |
//        +-----------------------------------------+
        createMutatorMethods();
//        +-----------------------------------------+
//        | Create Database Methods                 |
//        +-----------------------------------------+
        createDBMethods();
//        +-----------------------------------------+
//        | Create XML Methods                      |
//        +-----------------------------------------+
        createXMLMethods();
//        +-----------------------------------------+
//        | Close Class                             |
//        +-----------------------------------------+
        generateLine("}");
    }

    /**
     * Writes the PHP open tag and banner, opens the class and declares one private property per
     * non-$$ field; for example, firstName gives "private $firstName;".
     */
    private void createHeader() {
        generateLine("<?php");
        generateLine("/**  +-----------------------------------------------------------------+ **/");
        generateLine("/**  |                                                                 | **/");
        generateLine("/**  |                      TherapistPro                               | **/");
        generateLine("/**  |         (C) Copyright Sample Vendor Corp Pty Ltd, 2014          | **/");
        generateLine("/**  |                     All Rights Reserved                         | **/");
        generateLine("/**  |                 www.samplevendor.example                        | **/");
        generateLine("/**  |                                                                 | **/");
        generateLine("/**  +-----------------------------------------------------------------+ **/");
        generateLine("/** +------------------------------------------------------------------+ **/");
        generateLine("/** |                                                                  | **/");
        generateLine("/** |  NAME   : " + $$ClassName + "                                    | **/");
        generateLine("/** |  AUTHOR : Alex Sample                                            | **/");
        generateLine("/** |                                                                  | **/");
        generateLine("/** +------------------------------------------------------------------+ **/");

        generateLine("class " + $$ClassName + "{");
        for (int i = 0; i < $$ClassFields.length; i++) {                
            // substring(0, 2) requires every field name to have at least two characters; a
            // one-letter name would throw StringIndexOutOfBoundsException.
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                generateLine("private $" + $$ClassFields[i].getName() + ";");
            }
        }
    }

    /**
     * The generated constructor takes $id (default 0), resets the properties through init() and
     * ensures the table exists through createDB(). It then stores $id in the key property and
     * calls fetch() only when $id is positive.
     */
    private void createConstructor() {
        generateLine("// Constructor");
        generateLine("public function " + $$ClassName + "($id=0){");
        generateLine("$this->init();");
        generateLine("$this->createDB();");
        generateLine("$this->" + $$ClassFields[0].getName() + "=$id;");
        generateLine("if ($id > 0) {");
        generateLine("    $this->fetch();");
        generateLine("}");
        generateLine("}");
        generateLine("private function init(){");
        for (int i = 0; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                // Defaults follow the Java type: String gives "", int or Integer gives 0, boolean
                // gives true, and anything else, such as byte[], gives null. For example, the int
                // field sex yields "$this->sex=0;".
                if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
                    generateLine("$this->" + $$ClassFields[i].getName() + "=\"\";");
                } else {
                    if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
                        generateLine("$this->" + $$ClassFields[i].getName() + "=0;");
                    } else {
                        if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("boolean") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
                            generateLine("$this->" + $$ClassFields[i].getName() + "=true;");
                        } else {
                            generateLine("$this->" + $$ClassFields[i].getName() + "=null;");
                        }
                    }
                }
            }
        }
        generateLine("}");
    }

    /**
     * Each getter name is "get" plus the field name with its first letter upper-cased; for
     * example, dietNotes gives getDietNotes(), which returns $this->dietNotes.
     */
    private void createAccessorMethods() {
//        +-----------------------------------------+
//        | Create Accessor Methods                 |
//        +-----------------------------------------+
        generateLine("// Accessor methods");
        for (int i = 0; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                generateLine("public function get" + $$ClassFields[i].getName().substring(0, 1).toUpperCase()
                        + $$ClassFields[i].getName().substring(1) + "(){");
                generateLine("return $this->" + $$ClassFields[i].getName() + ";");
                generateLine("}");
            }
        }
    }

    /**
     * Setters follow the same naming, e.g. setDietNotes($value), and assign $value unchanged.
     */
    private void createMutatorMethods() {
//        +-----------------------------------------+
//        | Create Mutator Methods                  |
//        +-----------------------------------------+
        generateLine("// Mutator methods");
        for (int i = 0; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                generateLine("public function set" + $$ClassFields[i].getName().substring(0, 1).toUpperCase()
                        + $$ClassFields[i].getName().substring(1) + "($value){");
                generateLine("$this->" + $$ClassFields[i].getName() + "=$value;");
                generateLine("}");
            }
        }
    }

    /**
     * Emits createDB, fetch, insert, update, delete and checkAccess. SQLType, SQLDefault and Comma
     * are reused across the loops, and Comma is reset to "" before each list so the first item has
     * no leading comma.
     */
    private void createDBMethods() {
        String SQLType;
        String SQLDefault;
        String Comma;
        generateLine("// Database methods");
//        +-----------------------------------------+
//        | Create DB method                        |
//        +-----------------------------------------+
        generateLine("public function createDB() {");
        generateLine("$DBConnection = new DBConnection();");
        // The generated createDB probes the table with a LIMIT 0 select and issues CREATE TABLE
        // only when that probe fails.
        generateLine("if (!$exists = $DBConnection->query(\"SELECT 1 FROM " + $$TableName + " LIMIT 0\")) {");
        generateLine("$DBConnection->free_result($exists);");
        generateLine("if (!$create = $DBConnection->query(");
        generateLine("\"CREATE TABLE " + $$TableName + "(\"");
        SQLType = "";
        SQLDefault = "";
        Comma = "";
        for (int i = 0; i < $$ClassFields.length; i++) {                
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                // Each column is emitted as a PHP string fragment joined with the '.' operator;
                // once Comma is ",", firstName yields .",firstName VARCHAR(100) NOT NULL DEFAULT
                // ''".
                if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
                    SQLType = $$StringType;
                    SQLDefault = "NOT NULL DEFAULT ''";
                } else {
                    if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Int") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")) {
                        SQLType = "INTEGER";
                        SQLDefault = "NOT NULL DEFAULT 0";
                    } else {
                        if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Byte[]") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")) {
                            SQLType = "LONGBLOB";
                            SQLDefault = "";
                        }
                    }
                }
                // the key is numbered by the database, which insert_id() then reads
                if (i == 0) {
                    // Index 0 keeps the type chosen above but has its default replaced; for an int
                    // key named number this gives "number INTEGER NOT NULL AUTO_INCREMENT".
                    SQLDefault = "NOT NULL AUTO_INCREMENT";
                }
                generateLine(".\"" + Comma + $$ClassFields[i].getName() + " " + SQLType + " " + SQLDefault + "\"");
                Comma = ",";
            }
        }
        // The literal's comma separates PRIMARY KEY from the last column.
        generateLine(". \",PRIMARY KEY(" + $$ClassFields[0].getName() + "));\")) {");
        generateLine("echo(\"Create failed for " + $$TableName + " table \" . $DBConnection->error() . \"<br>\");");
        generateLine("} else {");
        generateLine("echo(\"" + $$TableName + " table created <br>\");");
        generateLine("}");
        generateLine("}");
        generateLine("$DBConnection->close();");
        generateLine("}");
//        +-----------------------------------------+
//        | Create fetch method                     |
//        +-----------------------------------------+
        generateLine("public function fetch(){");
        // The generated fetch selects every non-$$ column for the row with the current key. It
        // then copies each associative-array entry onto the property of the same name, so column
        // names must match property names exactly.
        generateLine("$query1 = \"SELECT \"");
        Comma = "";
        for (int i = 0; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                generateLine(".\"" + Comma + $$ClassFields[i].getName() + "\"");
                Comma = ",";
            }
        }
        generateLine(".\" FROM " + $$TableName + " \"");
        // The key value is concatenated without quotes, so this WHERE clause expects a numeric
        // key.
        generateLine(".\" WHERE " + $$ClassFields[0].getName() + " = \".$this->" + $$ClassFields[0].getName() + ";");
        generateLine("$DBConnection = new DBConnection();");
        generateLine("if (($result1 = $DBConnection->query($query1))) {");
        generateLine("    $row = $DBConnection->fetch_assoc($result1);");
        generateLine("    foreach ($row as $key => $value) {");
        generateLine("        $this->$key = $value;");
        generateLine("    }");
        generateLine("    $DBConnection->free_result($result1);");
        // $rc is set only on the success path; the failure branch returns false before it reaches
        // the final return.
        generateLine("    $rc = true;");
        generateLine("} else {");
        generateLine("    error(\"error reading " + $$TableName + " table \" . $DBConnection->error() . \" \" . $query1);");
        generateLine("    return(false);");
        generateLine("}");
        generateLine("$DBConnection->close();");
        generateLine("return ($rc);");
        generateLine("}");
//        +-----------------------------------------+
//        | Create insert method                    |
//        +-----------------------------------------+
        generateLine("public function insert(){");
        // The generated insert lists every non-$$ column, the key included, followed by a VALUES
        // list built from the same fields in the same order.
        generateLine("$insert = \"INSERT INTO " + $$TableName + "(\"");
        Comma = "";
        for (int i = 0; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                generateLine(".\"" + Comma + $$ClassFields[i].getName() + "\"");
                Comma = ",";
            }
        }
        generateLine(".\") VALUES(\"");            
        // int or Integer values are written without quotes; every other field is quoted. Values
        // go through addslashes after non-breaking spaces (chr 160) are replaced and trimmed.
        Comma = "";
        for (int i = 0; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
                    generateLine(".\"" + Comma + "\" . addslashes(trim(str_replace(chr(160), \" \", $this->" + $$ClassFields[i].getName() + "))).\"\"");
                } else {
                    generateLine(".\"" + Comma + "'\" . addslashes(trim(str_replace(chr(160), \" \", $this->" + $$ClassFields[i].getName() + "))).\"'\"");
                }
                Comma = ",";
            }
        }
        generateLine(". \")\";");
        generateLine("$DBConnection = new DBConnection();");
        generateLine("if (($result = $DBConnection->query($insert))) {");
        // On success the key property takes the id the database assigned, and on failure it
        // becomes 0. The generated insert returns the key either way, so callers test for 0.
        generateLine("    $this->" + $$ClassFields[0].getName() + " = $DBConnection->insert_id();");
        generateLine("} else {");
        generateLine("    error(\"error inserting into " + $$TableName + " table \" . $DBConnection->error() . \" \" . $insert);");
        generateLine("    $this->" + $$ClassFields[0].getName() + " = 0;");
        generateLine("}");
        generateLine("$DBConnection->close();");
        generateLine("return ($this->" + $$ClassFields[0].getName() + ");");
        generateLine("}");
//        +-----------------------------------------+
//        | Create update method                    |
//        +-----------------------------------------+
//            Loop again, this time leaving out the first field
//            (it is used in the WHERE clause and is not updated)
        generateLine("public function update(){");
        generateLine("$update=\"Update " + $$TableName + " SET \"");
        Comma = "";
        for (int i = 1; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                // Unlike insert, every SET value is quoted, including int fields; for example, the
                // int field sex produces ",sex='0'".
                generateLine(".\"" + Comma + $$ClassFields[i].getName() + "='\" . addslashes(trim(str_replace(chr(160), \" \", $this->" + $$ClassFields[i].getName() + "))) . \"'\"");
                Comma = ",";
            }
        }
        generateLine(".\" WHERE " + $$ClassFields[0].getName() + "=\".$this->" + $$ClassFields[0].getName() + ";");
        generateLine("$DBConnection = new DBConnection();");
        generateLine("if ((!$result = $DBConnection->query($update))) {");
        generateLine("    error(\"error updating " + $$TableName + " table \" . $DBConnection->error() . \" \" . $update);");
        // A failed update sets the key property to 0, so the returned key doubles as a success
        // flag.
        generateLine("    $this->" + $$ClassFields[0].getName() + " = 0;");
        generateLine("}");
        generateLine("$DBConnection->close();");
        generateLine("return ($this->" + $$ClassFields[0].getName() + ");");
        generateLine("}");
//        +-----------------------------------------+
//        | Create delete method                    |
//        +-----------------------------------------+
        generateLine("public function delete(){");
        // The generated delete removes the row matching the current key and returns no value; a
        // failure is only reported through error().
        generateLine("$delete = \"Delete from " + $$TableName + " WHERE " + $$ClassFields[0].getName() + "=\". $this->" + $$ClassFields[0].getName() + ";");
        generateLine("$DBConnection = new DBConnection();");
        generateLine("        if ((!$result = $DBConnection->query($delete))) {");
        generateLine("            error(\"error deleting from " + $$TableName + " table \" . $DBConnection->error() . \" \" . $delete);");
        generateLine("        }");
        generateLine("        $DBConnection->close();");
        generateLine("}");
        // The checkAccess body is fixed text, not derived from the field list. Callers who are not
        // signed on get FALSE, and admins get TRUE for any access. Others get TRUE for List and
        // Read, and for Update only as clinic admin. When no case returns, the function ends
        // without a return value.
        generateLine("public function checkAccess($Access) {");
        generateLine("global $Settings, $Signon;");
        generateLine("/* +-----------------------------------------------------------+ */");
        generateLine("/* | Must be signed in                                         | */");
        generateLine("/* +-----------------------------------------------------------+ */");
        generateLine("If (!$_SESSION['SignedOn']) {");
        generateLine("    return(FALSE);");
        generateLine("}");
        generateLine("if ($Signon->isAdmin()) {");
        generateLine("    return(TRUE);");
        generateLine("}");
        generateLine("Switch ($Access) {");
        generateLine("    case(\"List\");");
        generateLine("        return(TRUE);");
        generateLine("        break;");
        generateLine("    case(\"Read\");");
        generateLine("        return true;");
        generateLine("        break;");
        generateLine("    case(\"Update\");");
        generateLine("        if ($Signon->isAdmin()) {");
        generateLine("            return(TRUE);");
        generateLine("        }");
        generateLine("        if ($Signon->isClinicAdmin($this->ClinicName)) {");
        generateLine("            return(TRUE);");
        generateLine("        }");
        generateLine("        break;");
        generateLine("    case(\"Delete\");");
        generateLine("        if ($Signon->isAdmin()) {");
        generateLine("            return(TRUE);");
        generateLine("        }");
        generateLine("        break;");
        generateLine("    case(\"Add\");");
        generateLine("        if ($Signon->isAdmin()) {");
        generateLine("            return(TRUE);");
        generateLine("        }");
        generateLine("        break;");
        generateLine("}");
        generateLine("}");
    }

    /**
     * The generated getXML builds an associative array keyed by field name, one entry per non-$$
     * field.
     */
    private void createXMLMethods() {
//        +-----------------------------------------+
//        | Create getXML Method                  |
//        +-----------------------------------------+

        generateLine("public function getXML() {");
        for (int i = 0; i < $$ClassFields.length; i++) {
            if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
                // PHP's empty() treats "", 0, "0" and null alike, so each becomes a single space;
                // a key of 0 or an unset dietNotes both map to ' '.
                generateLine("$XML['" + $$ClassFields[i].getName() + "']"
                        + " = (empty($this->" + $$ClassFields[i].getName() + ")) ? ' ' : $this->" + $$ClassFields[i].getName() + ";");
            }
        }
        generateLine("return $XML;");
        generateLine("}");
    }


    /**
     * Creates the title label and the scrollable text area and arranges them with a GroupLayout;
     * it must run before anything touches $$GeneratedText.
     */
    private void initComponents() {
        $$TitleLabel = new javax.swing.JLabel();
        $$GeneratedTextPane = new javax.swing.JScrollPane();
        $$GeneratedText = new javax.swing.JTextArea();

        // Closing the window exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Java Object Generator");
        setLocationByPlatform(true);

        $$TitleLabel.setFont(new java.awt.Font("Tahoma", 0, 36));
        $$TitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Reuses the classpath image that the constructor also sets as the window icon.
        $$TitleLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ObjGenerator2.gif")));
        $$TitleLabel.setText("Database Object Generator");

        $$GeneratedText.setColumns(20);
        $$GeneratedText.setRows(5);
        $$GeneratedTextPane.setViewportView($$GeneratedText);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the text pane starts at 656 pixels and stretches with the window, while
        // the title stays fixed at 624 pixels after a 27-pixel indent.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent($$GeneratedTextPane, javax.swing.GroupLayout.DEFAULT_SIZE, 656, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(27, 27, 27)
                                        .addComponent($$TitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 624, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
                );
        // Vertically, the title is 48 pixels high, followed by an 18-pixel gap and a text pane
        // fixed at 419 pixels; the top gap absorbs extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(19, Short.MAX_VALUE)
                        .addComponent($$TitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent($$GeneratedTextPane, javax.swing.GroupLayout.PREFERRED_SIZE, 419, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                );

        // Sizes the frame to the preferred sizes set by the layout above.
        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Runs through invokeLater, so the frame, and with it all code generation, is
                // built on the event dispatch thread, as Swing expects.
                new PHPObjectGeneratorGUI().setVisible(true);
            }
        });
    }

}
