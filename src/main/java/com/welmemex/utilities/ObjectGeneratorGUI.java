/*
 * Builds the Java source for a database record class by reflecting on its own declared fields, and
 * shows that source in a scrollable text area. The constructor lays out the window, captures the
 * fields and sets the call names to embed. It then runs generate(), whose steps each append lines
 * to the shared $$GeneratedLines buffer through generateLine(). Every declared field whose name
 * does not start with $$ becomes a table column, a private field, a getter, a setter and an XML
 * element in the output, and the field at index 0 is used as the identity key. The emitted class
 * brace is opened in createHeader() and closed only by the last line of generate(), so the steps
 * must run in that order.
 */
package com.welmemex.utilities;

import java.lang.reflect.Field;

import javax.swing.ImageIcon;

/**
 * The window's own field list is the template: adding, removing or retyping a non-$$ field above
 * changes the generated class and its table.
 */
public class ObjectGeneratorGUI extends javax.swing.JFrame {

	// Database table fields
	private int FileNumber;
	/**
	 * Each field here without the $$ prefix is reflected into a column and members of the same
	 * name and type. The code uses the field at index 0 of $$ClassFields as the identity key for
	 * createDB, fetch, update and delete, and that is expected to be FileNumber. The rest are
	 * written and read in array order.
	 */
	private String FileName;
	private String FileDescription;
	private String FileSection;
	private String FileGroup;
	private String FileAdminOnly;
	private String FileUploadedBy;
	private String FileDateUploaded;
	private String FileFolder;
	// Generator settings; fields whose names start with $$ are not generated
	private String $$DBName = "WILDMAN";
	/**
	 * Used as the SQL table name in every emitted statement and as the outer tag in getXML;
	 * existsDB looks it up in upper case.
	 */
	private String $$TableName = "Files";
	/**
	 * Names the emitted class and its constructors, and prefixes every emitted error message.
	 */
	private String $$ClassName = "FileRecord";
	private String $$MessageRoutine;
	private String $$ErrorRoutine;
	private String $$DBConnectionRoutine;
	private String $$DBQueryRoutine;
	private String $$DBPrepareRoutine;
	/**
	 * Filled by reflection, so it also holds the $$ settings and the Swing components, which is
	 * why every generation loop tests the name prefix. Every field name must be at least two
	 * characters long, since that test takes substring(0, 2).
	 */
	private Field[] $$ClassFields;
	private String $$Package;
	/**
	 * Accumulates the generated source; generateLine only appends, so this must be empty before
	 * generate() runs.
	 */
	private String $$GeneratedLines;
	/**
	 * SQL column type that createDB gives to every String field.
	 */
	private String $$StringType;

	/**
	 * Creates new form ObjectGeneratorGUI
	 */
	public ObjectGeneratorGUI() {
		// The Swing components must exist before the text area is written to further down.
		initComponents();
		// The image must be on the classpath, since getResource returns null when it is not found.
		this.setIconImage(new ImageIcon(this.getClass().getResource("/images/ObjGenerator2.gif")).getImage());
		// Declare class fields
		$$ClassFields = this.getClass().getDeclaredFields();
		// Setup arrays and variables
		$$MessageRoutine = "Log.logAlways";
		$$ErrorRoutine = "Log.logError";
		// These strings are pasted verbatim into the emitted code, so each must be a valid Java
		// expression or method name in the target package. For example, $$DBPrepareRoutine
		// followed by ("DROP TABLE Files") becomes a prepareStatement call.
		$$DBConnectionRoutine = "DBConnection.getConnection()";
		$$DBQueryRoutine = "DBConnection.getConnection().createStatement().executeQuery";
		$$DBPrepareRoutine = "DBConnection.getConnection().prepareStatement";
		// Written as the package line of the generated class.
		$$Package = "com.welmemex.wildman";
		$$StringType = "VARCHAR(32000)";
		$$GeneratedLines = "";
		$$GeneratedText.setText($$GeneratedLines);
		// Generate source code
		generate();
		// The area is set again because generate() only changes the string; moving the caret to 0
		// scrolls back to the first generated line.
		$$GeneratedText.setText($$GeneratedLines);
		$$GeneratedText.setCaretPosition(0);
	}

	//**************************************************************************
	//  Generate a line of code
	//**************************************************************************
	private void generateLine(String value) {
		// Each call adds one line plus a newline, so generateLine("}") appends "}\n"; the whole
		// text is copied by concatenation on every call.
		$$GeneratedLines = $$GeneratedLines + value + "\n";
	}

	//**************************************************************************
	// Generate all the source code
	//**************************************************************************
	private void generate() {
		// createHeader opens the class body, the following steps emit members inside it, and the
		// final "}" closes it.
		createHeader();
		createConstructor();
		createAccessorMethods();
		createMutatorMethods();
		createDBMethods();
		createXMLMethods();
		generateLine("}");
	}

	//**************************************************************************
	// Create standard header
	//**************************************************************************
	private void createHeader() {
		generateLine("package " + $$Package + ";");
		generateLine("/**  +-----------------------------------------------------------------+ **/");
		generateLine("/**  |                                                                 | **/");
		generateLine("/**  |                      WildMan                                    | **/");
		generateLine("/**  |         (C) Copyright Example Software Co, 2010                 | **/");
		generateLine("/**  |                     All Rights Reserved                         | **/");
		generateLine("/**  |                 www.examplesoftware.example                     | **/");
		generateLine("/**  |                                                                 | **/");
		generateLine("/**  +-----------------------------------------------------------------+ **/");
		generateLine("/** +------------------------------------------------------------------+ **/");
		generateLine("/** |                                                                  | **/");
		generateLine("/** |  NAME   : " + $$ClassName + "                                    | **/");
		generateLine("/** |  AUTHOR : Jordan Sample                                          | **/");
		generateLine("/** |                                                                  | **/");
		generateLine("/** +------------------------------------------------------------------+ **/");
		// These imports are emitted unconditionally, whatever the fields need.
		generateLine("import com.welmemex.utilities.DBConnection;");
		generateLine("import com.welmemex.utilities.DateFunctions;");
		generateLine("import com.welmemex.utilities.Log;");
		generateLine("import java.sql.Connection;");
		generateLine("import java.sql.DatabaseMetaData;");
		generateLine("import java.sql.PreparedStatement;");
		generateLine("import java.sql.ResultSet;");
		generateLine("import java.sql.SQLException;");
		generateLine("import java.sql.Statement;");
		generateLine("import java.sql.Date;");
		generateLine("import org.w3c.dom.Element;");
		generateLine("import org.w3c.dom.Node;");
		generateLine("import org.w3c.dom.NodeList;");
		// Opens the class body that generate() closes at the end.
		generateLine("public class " + $$ClassName + "{");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// getSimpleName keeps the declared type, so int FileNumber becomes "private int
				// FileNumber;" and String fields stay String.
				generateLine("private " + $$ClassFields[i].getType().getSimpleName() + " " + $$ClassFields[i].getName() + ";");
			}
		}
	}

	//**************************************************************************
	// Create standard methods
	//**************************************************************************
	private void createConstructor() {
		generateLine("// Constructor");
		generateLine("public " + $$ClassName + "(){");
		generateLine("init();");
		generateLine("}");
		// The int constructor loads an existing row: init() sets defaults and ensures the table
		// exists, then the key field takes ID and fetch() fills the other fields from that row.
		generateLine("public " + $$ClassName + "(int ID){");
		generateLine("init();");
		generateLine($$ClassFields[0].getName() + "=ID;");
		generateLine("fetch();");
		generateLine("}");
		generateLine("private void init(){");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// Defaults are chosen by simple type name: String gives "", int or Integer gives
				// 0, boolean gives true, and any other type gives null.
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
					generateLine($$ClassFields[i].getName() + "=\"\";");
				} else if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
					generateLine($$ClassFields[i].getName() + "=0;");
				} else if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("boolean") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
					generateLine($$ClassFields[i].getName() + "=true;");
				} else {
					generateLine($$ClassFields[i].getName() + "=null;");
				}
			}
		}
		// Because init() ends here, the first construction of the generated class also creates its
		// table when existsDB reports it missing.
		generateLine("if (!existsDB()){createDB();}");
		generateLine("}");
		generateLine("public void display(){");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// Each field becomes one log call, e.g. Log.logAlways("FileName="+FileName);
				generateLine($$MessageRoutine + "(\"" + $$ClassFields[i].getName() + "=\"+" + $$ClassFields[i].getName() + ");");
			}
		}
		generateLine("}");
	}

	//**************************************************************************
	// Create standard methods
	//**************************************************************************
	private void createAccessorMethods() {
		generateLine("// Accessor methods");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// The getter name uppercases only the first letter, so FileName gives
				// getFileName().
				generateLine("public " + $$ClassFields[i].getType().getSimpleName() + " get" + $$ClassFields[i].getName().substring(0, 1).toUpperCase() + $$ClassFields[i].getName().substring(1) + "(){");
				generateLine("return " + $$ClassFields[i].getName() + ";");
				generateLine("}");
			}
		}
	}

	//**************************************************************************
	// Create standard methods
	//**************************************************************************
	private void createMutatorMethods() {
		generateLine("// Mutator methods");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// The setter follows the same naming as the getter and takes the field's declared
				// type.
				generateLine("public void set" + $$ClassFields[i].getName().substring(0, 1).toUpperCase() + $$ClassFields[i].getName().substring(1) + "(" + $$ClassFields[i].getType().getSimpleName() + " value){");
				generateLine($$ClassFields[i].getName() + "=value;");
				generateLine("}");
			}
		}
	}

	//**************************************************************************
	// Create methods to accept database SQL calls methods
	//**************************************************************************
	private void createDBMethods() {
		generateLine("// Database methods");

		// Create existsDB method
		generateLine("public static boolean existsDB() {");
		generateLine("boolean result = false;");
		generateLine("Connection con = " + $$DBConnectionRoutine + ";");
		generateLine("try {");
		generateLine("DatabaseMetaData dbm = con.getMetaData();");
		// The table name is upper-cased because getTables matches the stored name, and standard
		// SQL stores unquoted identifiers in upper case, so Files is found as FILES.
		generateLine("ResultSet rs = dbm.getTables(null, null, \"" + $$TableName.toUpperCase() + "\", null);");
		generateLine("if (rs.next()) {");
		generateLine("result = true;");
		generateLine("} else {");
		generateLine("result = false;");
		generateLine("}");
		generateLine("rs.close();");
		generateLine("} catch (SQLException e) {");
		// On an SQL exception the error is logged and result keeps its false value.
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".existsDB - sql exception \" + e);");
		generateLine("e.printStackTrace();");
		generateLine("}");
		generateLine("return result;");
		generateLine("}");
		// Create dropDB method
		generateLine("public static void dropDB() {");
		generateLine("try {");
		generateLine("int rc = " + $$DBPrepareRoutine + "(\"DROP TABLE " + $$TableName + "\").executeUpdate();");
		generateLine("} catch (SQLException e) {");
		generateLine($$ErrorRoutine + "(\"" + $$TableName + ".dropDB - sql exception \" + e);");
		generateLine("}");
		generateLine("}");
		// Create createDB method
		generateLine("public static void createDB() {");
		generateLine("try {");
		// The CREATE TABLE text is spread over several emitted source lines joined with +, opened
		// here and closed after the column loop.
		generateLine("PreparedStatement ps = " + $$DBPrepareRoutine + "(\"CREATE TABLE " + $$TableName + "(\"");
		// The key column is emitted first as a database-generated identity, which is why the
		// column loop below starts at index 1.
		generateLine("+ \"" + $$ClassFields[0].getName() + " INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY\"");
		String sqlType = "";
		String sqlDefault = "";
		for (int i = 1; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// String maps to $$StringType NOT NULL DEFAULT '', int or Integer to INTEGER NOT
				// NULL DEFAULT 0, and a byte array to BLOB(3M) with no default.
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
					sqlType = $$StringType;
					sqlDefault = "NOT NULL DEFAULT ''";
				} else if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Int") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")) {
					sqlType = "INTEGER";
					sqlDefault = "NOT NULL DEFAULT 0";
				} else if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Byte[]") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")) {
					sqlType = "BLOB(3M)";
					sqlDefault = "";
				}
				// Every column after the key carries a leading comma; for FileName this emits
				// +",FileName VARCHAR(32000) NOT NULL DEFAULT ''".
				generateLine("+\"," + $$ClassFields[i].getName() + " " + sqlType + " " + sqlDefault + "\"");
			}
		}
		// Closes the column list and the emitted string and statement.
		generateLine("+\")\");");
		generateLine("ps.executeUpdate();");
		// Adds an ascending index on the key column, named from the table name, e.g. FilesIndex01.
		generateLine("ps = " + $$DBPrepareRoutine + "(\"CREATE INDEX " + $$TableName + "Index01 ON " + $$TableName + "(" + $$ClassFields[0].getName() + " ASC)\");");
		generateLine("ps.executeUpdate();");
		generateLine("} catch (Exception e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".createDB - sql exception \" + e);");
		generateLine("}");
		generateLine("}");
		// Create exists method
		generateLine("public static boolean exists(int ID){");
		generateLine("ResultSet rs = null;");
		generateLine("try {");
		// The emitted exists() concatenates ID into the query and returns true when at least one
		// row has that key.
		generateLine("rs = " + $$DBQueryRoutine + "(\"" + "select " + $$ClassFields[0].getName() + " from " + $$TableName + " where " + $$ClassFields[0].getName() + "= \" + ID);");
		generateLine("if (rs.next()) {");
		// the query's statement is closed before returning, which also closes rs
		generateLine("rs.getStatement().close();");
		generateLine(" return true;");
		generateLine("} else {");
		generateLine("rs.getStatement().close();");
		generateLine("return false;");
		generateLine("}");
		generateLine("} catch (SQLException e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".exists-SQL Exception =\" + e);");
		generateLine("}");
		// Reached only after an SQL exception has been logged.
		generateLine("return false;");
		generateLine("}");
		// Create fetch method
		generateLine("private void fetch(){");
		generateLine("ResultSet rs = null;");
		generateLine("try {");
		generateLine("rs = " + $$DBQueryRoutine + "(");
		generateLine("\"SELECT \"");
		// comma is empty for the first column and "," afterwards, giving SELECT
		// FileNumber,FileName,...,FileFolder with no leading or trailing comma.
		String comma = "";
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				generateLine("+\"" + comma + $$ClassFields[i].getName() + "\"");
				comma = ",";
			}
		}
		generateLine("+\" FROM " + $$TableName + " \"");
		// The WHERE clause compares the key column with the object's current key value.
		generateLine("+\" WHERE " + $$ClassFields[0].getName() + " = \"+" + $$ClassFields[0].getName() + ");");
		// When no row matches, the fields keep the defaults init() gave them.
		generateLine("if (rs.next()) {");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// Columns are read by name: String through getString, int or Integer through
				// getInt, and any other type through getString.
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
					generateLine($$ClassFields[i].getName() + " = rs.getString(\"" + $$ClassFields[i].getName() + "\");");
				} else if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
					generateLine($$ClassFields[i].getName() + " = rs.getInt(\"" + $$ClassFields[i].getName() + "\");");
				} else {
					generateLine($$ClassFields[i].getName() + " = rs.getString(\"" + $$ClassFields[i].getName() + "\");");
				}
			}
		}
		generateLine("}");
		// Closing the statement also closes its result set.
		generateLine("rs.getStatement().close();");
		generateLine("} catch (Exception e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".fetch - SQL Exception =\" + e);");
		generateLine("}");
		generateLine("}");
		// Create insert method
		generateLine("public int insert(){");
		generateLine("try {");
		generateLine("PreparedStatement ps = " + $$DBPrepareRoutine + "(");
		generateLine("\"INSERT INTO " + $$TableName + "(\"");
		comma = "";
		String values = "";
		// Starting at 1 leaves the identity key column for the database to fill.
		for (int i = 1; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				generateLine("+\"" + comma + $$ClassFields[i].getName() + "\"");
				// values gets one placeholder per non-key column; with the eight non-key fields
				// here it becomes "?,?,?,?,?,?,?,?".
				values = values + comma + "?";
				comma = ",";
			}
		}
		generateLine("+\") VALUES(" + values + ") \");");
		// The emitted counter starts at 1 because JDBC parameter indexes are 1-based; it is
		// separate from the generator's own loop index.
		generateLine("int i = 1;");
		// This loop must walk the same fields in the same order as the column list, so the nth ?
		// is bound to the nth column.
		for (int i = 1; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
					generateLine("ps.setString(i++," + $$ClassFields[i].getName() + ");");
				} else if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
					generateLine("ps.setInt(i++," + $$ClassFields[i].getName() + ");");
				} else {
					generateLine("ps.setString(i++," + $$ClassFields[i].getName() + ");");
				}
			}
		}
		generateLine("ps.executeUpdate();");
		generateLine("ps.close();");
		// After the insert, the emitted code asks for the identity value generated on this
		// connection and stores it in the key field.
		generateLine("ResultSet rs = DBConnection.getConnection().createStatement().executeQuery(");
		generateLine("\"SELECT IDENTITY_VAL_LOCAL() AS ID FROM " + $$TableName + "\");");
		generateLine("rs.next();");
		generateLine($$ClassFields[0].getName() + " = rs.getInt(\"ID\");");
		generateLine("rs.getStatement().close();");
		generateLine("} catch (Exception e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".insert - SQL Exception =\" + e);");
		generateLine("}");
		// insert() returns the new key, or the key held before the call (0 after init) if an
		// exception came before the assignment.
		generateLine("return " + $$ClassFields[0].getName() + ";");
		generateLine("}");
		// Create update method
		generateLine("public void update(){");
		generateLine("try {");
		generateLine("PreparedStatement ps = " + $$DBPrepareRoutine + "(");
		// Emits, e.g., "Update Files SET FileName=?,...,FileFolder=? WHERE FileNumber=" +
		// FileNumber, leaving the key column unchanged.
		generateLine("\"Update " + $$TableName + " SET \"");
		comma = "";
		for (int i = 1; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				generateLine("+\"" + comma + $$ClassFields[i].getName() + "=?\"");
				comma = ",";
			}
		}
		generateLine("+\" WHERE " + $$ClassFields[0].getName() + "=\"+" + $$ClassFields[0].getName() + ");");
		// Binding repeats the column order above, so parameter 1 is the first non-key field.
		generateLine("int i = 1;");
		for (int i = 1; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
					generateLine("ps.setString(i++," + $$ClassFields[i].getName() + ");");
				} else if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
					generateLine("ps.setInt(i++," + $$ClassFields[i].getName() + ");");
				} else {
					generateLine("ps.setString(i++," + $$ClassFields[i].getName() + ");");
				}
			}
		}
		generateLine("ps.executeUpdate();");
		generateLine("} catch (Exception e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".update - SQL Exception =\" + e);");
		generateLine("}");
		generateLine("}");
		// Create delete method
		generateLine("public void delete(){");
		generateLine("try {");
		generateLine("PreparedStatement ps = " + $$DBPrepareRoutine + "(");
		generateLine("\"DELETE FROM " + $$TableName + " \"");
		generateLine("+\" WHERE " + $$ClassFields[0].getName() + "=\"+" + $$ClassFields[0].getName() + ");");
		generateLine("ps.executeUpdate();");
		generateLine("} catch (Exception e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".delete - SQL Exception =\" + e);");
		generateLine("}");
		generateLine("}");
		// Create lock method
		generateLine("public boolean lock(int ID) {");
		generateLine("boolean rowLocked = false;");
		generateLine("try {");
		generateLine("PreparedStatement ps = " + $$DBPrepareRoutine + "(");
		generateLine("\"SELECT " + $$ClassFields[0].getName() + " from " + $$TableName + "  \"");
		generateLine("+ \"WHERE " + $$ClassFields[0].getName() + " = \" + ID");
		generateLine("+ \" FOR UPDATE\");");
		// Autocommit is switched off before the query runs, so the row lock outlives the statement
		// until unlock() commits.
		generateLine($$DBConnectionRoutine + ".setAutoCommit(false);");
		generateLine("ResultSet rs = ps.executeQuery();");
		generateLine("rs.next();");
		generateLine("rowLocked = true;");
		generateLine("} catch (SQLException e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".lock-SQL Exception =\" + e);");
		generateLine("}");
		generateLine("return rowLocked;");
		generateLine("}");
		// Create unlock method
		generateLine("public boolean unlock() {");
		generateLine("boolean rowLockReleased = false;");
		generateLine("try {");
		generateLine($$DBConnectionRoutine + ".commit();");
		generateLine("rowLockReleased = " + $$DBConnectionRoutine + ".getAutoCommit();");
		generateLine($$DBConnectionRoutine + ".setAutoCommit(true);");
		generateLine("} catch (SQLException e) {");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".unlock-SQL Exception =\" + e);");
		generateLine("}");
		// The second try re-reads autocommit, so the result reports the state after restoring it,
		// even when the commit failed: true means autocommit is back on.
		generateLine("try {");
		generateLine("rowLockReleased = " + $$DBConnectionRoutine + ".getAutoCommit();");
		generateLine("} catch (SQLException e) {");
		generateLine("e.printStackTrace();");
		generateLine($$ErrorRoutine + "(\"" + $$ClassName + ".unlock-SQL Exception =\" + e);");
		generateLine("}");
		generateLine("return rowLockReleased;");
		generateLine("}");
	}

	//**************************************************************************
	// Create methods to accept XML file calls methods
	//**************************************************************************
	private void createXMLMethods() {
		generateLine("public String[] getXML() {");
		// The array length is fixed as a literal at generation time: the total number of declared
		// fields plus two slots for the opening and closing table tags.
		generateLine("int XMLEntries = " + $$ClassFields.length + "+2;");
		generateLine("String[] XMLArray = new String[XMLEntries];");
		generateLine("int i = 0;");
		// The table name wraps the record, e.g. <Files> first and </Files> last.
		generateLine("XMLArray[i++] = \"<" + $$TableName + ">\";");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// Each field yields one entry, e.g. "<FileName>" + FileName + "</FileName>".
				generateLine("XMLArray[i++] = \"<" + $$ClassFields[i].getName() + ">\" + " + $$ClassFields[i].getName() + " + \"</" + $$ClassFields[i].getName() + ">\";");
			}
		}
		generateLine("XMLArray[i++] = \"</" + $$TableName + ">\";");
		generateLine("return XMLArray;");
		generateLine("}");
		// setXML casts the node to Element, so it must receive an element node holding one child
		// tag per field.
		generateLine("public void setXML(Node node) {");
		generateLine("Element element = (Element) node;");
		for (int i = 0; i < $$ClassFields.length; i++) {
			if (!$$ClassFields[i].getName().substring(0, 2).equalsIgnoreCase("$$")) {
				// int or Integer fields go through getXMLNodeIntValue; all other fields are read
				// as strings.
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")) {
					generateLine($$ClassFields[i].getName() + "=getXMLNodeIntValue(element,\"" + $$ClassFields[i].getName() + "\");");
				} else {
					generateLine($$ClassFields[i].getName() + "=getXMLNodeValue(element,\"" + $$ClassFields[i].getName() + "\");");
				}
			}
		}
		generateLine("}");
		// The emitted helper takes the first element with the tag anywhere below, then the trimmed
		// text of its first child node. A missing tag, an empty element, or the text "null" all
		// give "".
		generateLine("private String getXMLNodeValue(Element element, String tag) {");
		generateLine("NodeList list = element.getElementsByTagName(tag);");
		generateLine("if (list != null) {");
		generateLine("Element subElement = (Element) list.item(0);");
		generateLine("if (subElement != null) {");
		generateLine("NodeList subList = subElement.getChildNodes();");
		generateLine("if (subList != null) {");
		generateLine("if (subList.item(0) != null) {");
		generateLine("if (subList.item(0).getNodeValue().trim().equalsIgnoreCase(\"null\")) {");
		generateLine("return \"\";");
		generateLine("} else {");
		generateLine("return subList.item(0).getNodeValue().trim();");
		generateLine("}");
		generateLine("} else {");
		generateLine("return \"\";");
		generateLine("}");
		generateLine("} else {");
		generateLine("return \"\";");
		generateLine("}");
		generateLine("} else {");
		generateLine("return \"\";");
		generateLine("}");
		generateLine("} else {");
		generateLine("return \"\";");
		generateLine("}");
		generateLine("}");
		generateLine("private Integer getXMLNodeIntValue(Element element, String tag) {");
		// parseInt rejects the "" returned for a missing or empty tag with NumberFormatException,
		// so int tags must hold digits; "<FileNumber> 42 </FileNumber>" gives 42 after trimming.
		generateLine("return Integer.parseInt(getXMLNodeValue(element, tag));");
		generateLine("}");
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// The components are created first so that the layout below can refer to them.
		$$TitleLabel = new javax.swing.JLabel();
		$$GeneratedTextPane = new javax.swing.JScrollPane();
		$$GeneratedText = new javax.swing.JTextArea();

		// Closing the window ends the whole program.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Java Object Generator");
		setLocationByPlatform(true);

		$$TitleLabel.setFont(new java.awt.Font("Tahoma", 0, 36)); // NOI18N
		$$TitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		$$TitleLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ObjGenerator2.gif"))); // NOI18N
		$$TitleLabel.setText("Database Object Generator");

		$$GeneratedText.setColumns(20);
		$$GeneratedText.setRows(5);
		$$GeneratedTextPane.setViewportView($$GeneratedText);

		// Horizontally, the text pane stretches from a preferred width of 656, and the label is
		// fixed at 624 after a 27-pixel gap. Vertically, the label is 48 high, followed by an
		// 18-pixel gap and the 419-high pane.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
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
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap(19, Short.MAX_VALUE)
				.addComponent($$TitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent($$GeneratedTextPane, javax.swing.GroupLayout.PREFERRED_SIZE, 419, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// pack() sizes the frame to the layout's preferred sizes.
		pack();
	}// </editor-fold>

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// The frame is built on the event dispatch thread, so the whole generation in the
		// constructor also runs there before the window appears.
		java.awt.EventQueue.invokeLater(new Runnable() {

			public void run() {
				new ObjectGeneratorGUI().setVisible(true);
			}
		});
	}
	// Variables declaration - do not modify
	private javax.swing.JTextArea $$GeneratedText;
	/**
	 * These Swing fields also appear in getDeclaredFields, and their $$ prefix keeps them out of
	 * the generated class.
	 */
	private javax.swing.JScrollPane $$GeneratedTextPane;
	private javax.swing.JLabel $$TitleLabel;
	// End of variables declaration
}
