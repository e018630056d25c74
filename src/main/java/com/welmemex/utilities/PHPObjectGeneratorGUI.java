/*
 * Builds the source of a PHP data-access class from this frame's own field declarations and shows
 * it in a Swing window. The constructor builds the widgets, reads the declared fields by
 * reflection, then has generate() call the section builders in a fixed order. Each builder appends
 * lines to the shared $$GeneratedLines buffer through generateLine(), and the finished text is
 * copied into the text area. Fields whose names start with "$$" hold settings, state and widgets
 * and are left out. Every other field becomes a PHP property, an init() default, a getter and
 * setter, a table column and an XML entry. The first entry of the reflected field array is used as
 * the numeric key column throughout.
 */
package com.welmemex.utilities;

import java.lang.reflect.Field;

import javax.swing.ImageIcon;

public class PHPObjectGeneratorGUI extends javax.swing.JFrame {

	/**
	 * Never read in Java; it describes the first column. The generator treats the first reflected
	 * field as the key, which becomes the AUTO_INCREMENT primary key and is used in fetch, update
	 * and delete.
	 */
	private int    			number;
	private String			firstName;
	private String			surname;
	private String			status;
	private String			dob;
	private int				sex;
	private String			healthFund;

	private String			street1;
	private String			street2;
	private String			city;
	private String			state;
	private String			postcode;
	private String			street1Postal;
	private String			street2Postal;
	private String			cityPostal;
	private String			statePostal;
	private String			postcodePostal;

	private String			homePhone;
	private String			workPhone;
	private String			mobilePhone;
	private String			emailAddress;
	
	private String			newsletterPreference;
	
	private String			maritalStatus;
	private String 			bloodType;
	
	private String 			countryOfBirth;
	private String			occupation;
	private String			nextOfKin;
	private String			nextOfKinPhone;
	private String			medicalPractitioner;
	private String			medicalPractitionerPhone;
	private String			referredBy;
	private String 			bodySystems;
	private String			familyHistory;
	private String			irisText;

	/**
	 * byte[] fields get LONGBLOB columns in CREATE TABLE, and init() sets them to null because
	 * they match neither the String nor the int branch.
	 */
	private byte[] 			leftIrisPhoto;
	private byte[] 			rightIrisPhoto;

	private String			diet;
	private String			dietNotes;
	private String			notes;
	
	// Fields whose names start with "$$" are skipped when the PHP class is generated
    private String 			$$TableName = "Clients";
    private String          $$ClassName = "Client";
	
	/**
	 * Filled once in the constructor and read by every section builder, so it must be set before
	 * generate() runs.
	 */
	private Field[] 		$$ClassFields;
	/**
	 * Output buffer that generateLine() grows one line at a time; it must start as an empty
	 * string, or the first append would prepend "null".
	 */
	private String			$$GeneratedLines;
	/**
	 * SQL column type used for every String field in CREATE TABLE.
	 */
	private String			$$StringType;
   
	/**
	 * Creates the form and fills it with the generated PHP class.
	 */
	public PHPObjectGeneratorGUI() {

		// Must run first, because it creates $$GeneratedText, which the lines below write to.
		initComponents();
		this.setIconImage( new ImageIcon(getClass().getResource("/images/ObjGenerator2.gif")).getImage());

		// Also returns the "$$" fields, including the Swing widgets, which is why each builder
		// filters on that prefix.
		$$ClassFields    = this.getClass().getDeclaredFields();
		$$StringType     = "VARCHAR(100)";
		
		$$GeneratedLines = "";
		$$GeneratedText.setText($$GeneratedLines);

		// Fills $$GeneratedLines only; the text area shows nothing new until the setText call that
		// follows.
		generate();
		
		$$GeneratedText.setText($$GeneratedLines);
		
		// Scrolls the view back to the top of the generated text instead of leaving it at the end.
		$$GeneratedText.setCaretPosition(0);
	}
	/**
	 * Appends one line plus a newline to the shared buffer; the builders depend on this to keep
	 * the output in the order of their calls.
	 */
	private void generateLine(String pLine) {
		$$GeneratedLines = $$GeneratedLines + pLine + "\n";
	}
	/**
	 * Order matters: the header opens the PHP class with "{", the builders add members in
	 * sequence, and the final "}" closes the class.
	 */
	private void generate() {
		createHeader();
		createConstructor();
		createAccessorMethods();
		createMutatorMethods();
		createDBMethods();
		createXMLMethods();
		generateLine("}");
	}
	/**
	 * Writes the opening PHP tag, a banner that includes $$ClassName, the class line, and one
	 * private property per non-"$$" field.
	 */
	private void createHeader() {
		generateLine("<?php");

		generateLine("/**  +-----------------------------------------------------------------+ **/");
		generateLine("/**  |                                                                 | **/");
		generateLine("/**  |                      DogGroomerPro                               | **/");
		generateLine("/**  |         (C) Copyright Acme Widgets Co, 2014                     | **/");
		generateLine("/**  |                     All Rights Reserved                         | **/");
		generateLine("/**  |                 www.acme-widgets.example                        | **/");
		generateLine("/**  |                                                                 | **/");
		generateLine("/**  +-----------------------------------------------------------------+ **/");
		generateLine("/** +------------------------------------------------------------------+ **/");
		generateLine("/** |                                                                  | **/");
		generateLine("/** |  NAME   : " + $$ClassName + "                                    | **/");
		generateLine("/** |  AUTHOR : Jane Doe                                               | **/");
		generateLine("/** |                                                                  | **/");
		generateLine("/** +------------------------------------------------------------------+ **/");
		generateLine("class " + $$ClassName + "{");

		for(int i = 0; i < $$ClassFields.length; i++ ) {
			// Checks the first two characters of each name, so every field name needs at least two
			// characters; here all of them do.
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$"))
				generateLine("private $" + $$ClassFields[i].getName() + ";");
		}
	}
	/**
	 * Emits a PHP constructor that resets all properties, runs createDB() so the table exists,
	 * stores the id, and loads the row with fetch() only when the id is positive; it also emits
	 * init(), with a default for each field.
	 */
	private void createConstructor() {
        generateLine("// Constructor");
		generateLine("public function " + $$ClassName + "($id=0){");
		generateLine("$this->init();");
		generateLine("$this->createDB();");
		// Assigns the id to the key property; for example, new Client(5) sets number to 5 and then
		// calls fetch().
		generateLine("$this->" + $$ClassFields[0].getName() + "=$id;");
		generateLine("if ($id > 0) {");
		generateLine("    $this->fetch();");
		generateLine("}");
		generateLine("}");
		generateLine("private function init(){");
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")) {
				// A field's PHP default comes from its Java type: String fields get "", int fields
				// get 0, and other types such as byte[] get null.
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String"))
					generateLine("$this->" + $$ClassFields[i].getName() + "=\"\";");
				else if (($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")) || ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")))
					generateLine("$this->" + $$ClassFields[i].getName() + "=0;");
				else if (($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("boolean")) || ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int")))
					generateLine("$this->" + $$ClassFields[i].getName() + "=true;");
				else
					generateLine("$this->" + $$ClassFields[i].getName() + "=null;");
			}
		}
		generateLine("}");
	}
	/**
	 * Emits one PHP getter per non-"$$" field, returning the property unchanged.
	 */
	private void createAccessorMethods() {
		generateLine("// Accessor methods");
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")) {
				// Uppercases only the first letter, so firstName becomes getFirstName and dob
				// becomes getDob.
				generateLine("public function get" + $$ClassFields[i].getName().substring(0,1).toUpperCase() + $$ClassFields[i].getName().substring(1) + "(){");
				generateLine("return $this->" + $$ClassFields[i].getName() + ";");
				generateLine("}");
			}
		}
	}
	/**
	 * Emits one PHP setter per non-"$$" field that stores its $value argument without checks.
	 */
	private void createMutatorMethods() {
		generateLine("// Mutator methods");
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")) {
				generateLine("public function set" + $$ClassFields[i].getName().substring(0,1).toUpperCase() + $$ClassFields[i].getName().substring(1) + "($value){");
				generateLine("$this->" + $$ClassFields[i].getName() + "=$value;");
				generateLine("}");
			}
		}
	}
	/**
	 * Emits createDB(), fetch(), insert(), update(), delete() and checkAccess(). Each one that
	 * touches the table builds its SQL by chaining PHP string fragments, one per field, with the
	 * dot operator.
	 */
	private void createDBMethods() {
		String 	sqlType;
		String 	sqlDefault;
		String 	comma;

		generateLine("// Database methods");

		// Create DB Method
		generateLine("public function createDB() {");

		generateLine("$DBConnection = new DBConnection();");
		// The emitted PHP runs CREATE TABLE only when probing the table with SELECT ... LIMIT 0
		// fails.
		generateLine("if (!$exists = $DBConnection->query(\"SELECT 1 FROM " + this.$$TableName + " LIMIT 0\")) {");

		generateLine("$DBConnection->free_result($exists);");
		generateLine("if (!$create = $DBConnection->query(");

		generateLine("\"CREATE TABLE " + this.$$TableName + "(\"");

		// comma starts empty so the first column has no leading separator; it is set to "," after
		// each emitted column.
		sqlType    = "";
		sqlDefault = "";
		comma      = "";

		// For each column, sqlType and sqlDefault come from the Java type: String gives
		// VARCHAR(100) NOT NULL DEFAULT '', int gives INTEGER NOT NULL DEFAULT 0, and byte[] gives
		// LONGBLOB with no default.
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")) {
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("String")) {
					sqlType    = $$StringType;
					sqlDefault = "NOT NULL DEFAULT ''";
				}
				else if (($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Int")) || ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer"))) {
					sqlType    = "INTEGER";
					sqlDefault = "NOT NULL DEFAULT 0";
				}
				else if (($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Byte[]")) || ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer"))) {
					sqlType    = "LONGBLOB";
					sqlDefault = "";
				}
				// the key is numbered by the database, which insert_id() then reads
				if (i == 0)
					sqlDefault = "NOT NULL AUTO_INCREMENT";
				// For example, index 0 gives "number INTEGER NOT NULL AUTO_INCREMENT", the next
				// field gives ",firstName VARCHAR(100) NOT NULL DEFAULT ''", and a photo field
				// gives ",leftIrisPhoto LONGBLOB ".
				generateLine(".\"" + comma + $$ClassFields[i].getName() + " " + sqlType + " " + sqlDefault + "\"");
				comma = ",";
			}
		}

		// Ends the column list with the primary key on the first field and closes the CREATE TABLE
		// statement and the PHP if condition.
		generateLine(". \",PRIMARY KEY(" + $$ClassFields[0].getName() + "));\")) {");
		generateLine("echo(\"Create failed for " + this.$$TableName + " table \" . $DBConnection->error() . \"<br>\");");
		generateLine("} else {");
		generateLine("echo(\"" + this.$$TableName + " table created <br>\");");
		generateLine("}");
		generateLine("}");
		generateLine("$DBConnection->close();");
		generateLine("}");

		// Read DB Method
		generateLine("public function fetch(){");
		// The emitted fetch() selects every non-"$$" column of the row whose key equals the
		// object's key property.
		generateLine("$query1 = \"SELECT \"");
		comma = "";
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")){
				generateLine(".\"" + comma + $$ClassFields[i].getName() + "\"");
				comma = ",";
			}
		}
		generateLine(".\" FROM " + this.$$TableName + " \"");
		// The key is joined into the SQL without quotes, since it is numeric.
		generateLine(".\" WHERE " + $$ClassFields[0].getName() + " = \".$this->" + $$ClassFields[0].getName()+ ";");
		generateLine("$DBConnection = new DBConnection();");
		generateLine("if (($result1 = $DBConnection->query($query1))) {");
		generateLine("    $row = $DBConnection->fetch_assoc($result1);");
		// Copies each returned column into the property with the same name, which works because
		// the column names were taken from the property names.
		generateLine("    foreach ($row as $key => $value) {");
		generateLine("        $this->$key = $value;");
		generateLine("    }");
		generateLine("    $DBConnection->free_result($result1);");
		generateLine("    $rc = true;");
		generateLine("} else {");
		generateLine("    error(\"error reading " + this.$$TableName + " table \" . $DBConnection->error() . \" \" . $query1);");
		generateLine("    return(false);");
		generateLine("}");
		generateLine("$DBConnection->close();");
		generateLine("return ($rc);");
		generateLine("}");

		// Insert DB method
		generateLine("public function insert(){");
		// The INSERT lists every non-"$$" column, including the key, in the same order as the
		// VALUES list built next.
		generateLine("$insert = \"INSERT INTO " + this.$$TableName + "(\"");
		comma = "";
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")) {
				generateLine(".\"" + comma + $$ClassFields[i].getName() + "\"");
				comma = ",";
			}
		}
		generateLine(".\") VALUES(\"");
		comma = "";
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")) {
				// int values are joined without quotes and everything else inside single quotes.
				// Each value is first stripped of chr(160), trimmed and passed through addslashes.
				if ($$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("Integer") || $$ClassFields[i].getType().getSimpleName().equalsIgnoreCase("int"))
					generateLine(".\"" + comma + "\" . addslashes(trim(str_replace(chr(160), \" \", $this->" + $$ClassFields[i].getName() + "))).\"\"");
				else
					generateLine(".\"" + comma + "'\" . addslashes(trim(str_replace(chr(160), \" \", $this->" + $$ClassFields[i].getName() + "))).\"'\"");
				comma = ",";
			}
		}
		generateLine(". \")\";");

		generateLine("$DBConnection = new DBConnection();");
		generateLine("if (($result = $DBConnection->query($insert))) {");
		// Reads the key the database assigned, so the object then holds its new id; on failure the
		// key is set to 0 and returned, which signals the error to callers.
		generateLine("    $this->" + $$ClassFields[0].getName() + " = $DBConnection->insert_id();");
		generateLine("} else {");
		generateLine("    error(\"error inserting into " + this.$$TableName + " table \" . $DBConnection->error() . \" \" . $insert);");
		generateLine("    $this->" + $$ClassFields[0].getName() + " = 0;");
		generateLine("}");
		generateLine("$DBConnection->close();");
		generateLine("return ($this->" + $$ClassFields[0].getName() + ");");

		generateLine("}");

		// Update DB Method
		generateLine("public function update(){");
		// The emitted update() writes every non-key column and returns the key, or 0 if the query
		// fails.
		generateLine("$update=\"Update " + this.$$TableName + " SET \"");
		comma = "";
		// Starts at 1 to leave the key column out of SET; unlike insert, every value here is
		// quoted, whatever its type.
		for(int i = 1; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")) {
				generateLine(".\"" + comma + $$ClassFields[i].getName() + "='\" . addslashes(trim(str_replace(chr(160), \" \", $this->" + $$ClassFields[i].getName() + "))) . \"'\"");
				comma = ",";
			}
		}
		// Limits the update to the single row whose key matches the object's key.
		generateLine(".\" WHERE " + $$ClassFields[0].getName() + "=\".$this->" + $$ClassFields[0].getName() + ";");
		generateLine("$DBConnection = new DBConnection();");
		generateLine("if ((!$result = $DBConnection->query($update))) {");
		generateLine("    error(\"error updating " + this.$$TableName + " table \" . $DBConnection->error() . \" \" . $update);");
		generateLine("    $this->" + $$ClassFields[0].getName() + " = 0;");
		generateLine("}");
		generateLine("$DBConnection->close();");
		generateLine("return ($this->" + $$ClassFields[0].getName() + ");");
		generateLine("}");

		// Delete DB Method
		generateLine("public function delete(){");
		// Deletes by key only; the emitted method reports an error but returns nothing.
		generateLine("$delete = \"Delete from " + this.$$TableName + " WHERE " + $$ClassFields[0].getName() + "=\". $this->" + $$ClassFields[0].getName() + ";");

		generateLine("$DBConnection = new DBConnection();");
		generateLine("        if ((!$result = $DBConnection->query($delete))) {");
		generateLine("            error(\"error deleting from " + this.$$TableName + " table \" . $DBConnection->error() . \" \" . $delete);");
		generateLine("        }");
		generateLine("        $DBConnection->close();");
		generateLine("}");

		// CheckAccess method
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
		// List and Read are allowed for any signed-on user. Update is also allowed for clinic
		// admins of $this->ClinicName. Delete and Add are for admins only, and any other value
		// falls out of the switch without a return value.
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
	 * Emits getXML(), which returns an array keyed by property name and is the last section before
	 * the class is closed.
	 */
	private void createXMLMethods(){
		generateLine("public function getXML() {");
		for(int i = 0; i < $$ClassFields.length; i++ ) {
			if (!$$ClassFields[i].getName().substring(0,2).equalsIgnoreCase("$$")){
				// Empty values become a single space, so every key is present with a non-empty
				// value.
				generateLine("$XML['" + $$ClassFields[i].getName() + "'] = (empty($this->" + $$ClassFields[i].getName() + ")) ? ' ' : $this->" + $$ClassFields[i].getName() + ";");
			}
		}
		generateLine("return $XML;");
		generateLine("}");
	}
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {
		
        // Creates the three "$$" widget fields; they are skipped in the generated PHP because of
        // their prefix.
        $$TitleLabel = new javax.swing.JLabel();
        $$GeneratedTextPane = new javax.swing.JScrollPane();
        $$GeneratedText = new javax.swing.JTextArea();

        // Closing the window ends the program, which has no other windows.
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

        // Puts the title label above the scrollable text area. The text area takes the remaining
        // width, and the title and text area keep fixed heights.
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

        // Sizes the frame to the preferred sizes set by the layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		/* Create and display the form */
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
            public void run() {
				// Builds the frame on the event dispatch thread through invokeLater; the PHP text
				// is already generated when the constructor returns.
				new PHPObjectGeneratorGUI().setVisible(true);
			}
		});
	}

	// Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextArea $$GeneratedText;
    private javax.swing.JScrollPane $$GeneratedTextPane;
    private javax.swing.JLabel $$TitleLabel;
    // End of variables declaration//GEN-END:variables
}
