/*
 * Prints Java source text to standard output for a data class named Patient backed by a Patients
 * table, using reflection over the fields declared in this class. These fields are never given
 * values; only their names and types matter, and each one becomes a member of the printed code.
 * The constructor runs the emitters in a fixed order, so the printed text contains the
 * constructors, init and display first, then getters, setters, database methods and XML methods.
 * The field that getDeclaredFields lists first is used as the key in the ID constructor and in
 * every printed WHERE clause.
 */
package com.welmemex.utilities;

import java.lang.reflect.Field;

public class ObjectGenerator {

	/**
	 * Declared first, so in practice it becomes the key column of the printed code.
	 */
	private int patientNumber;
	private String firstName;
	private String surname;
	private String status;
	private String dob;
	private int gender;
	private boolean male;
	private boolean female;
	private String medicare;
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
	private boolean email;
	private boolean post;
	private String maritalStatus;
	private String bloodType;
	private String birthCountry;
	private String occupation;
	private String nextKin;
	private String nextKinPhone;
	private String medicalPract;
	private String medPractPhone;
	private String referredBy;
	private String bodySystems;
	private String famHistory;
	private String irisText;
	private byte[] irisLeftPhoto;
	private byte[] irisRightPhoto;
	private String diet;
	private String dietNotes;


	public ObjectGenerator(){
		// getDeclaredFields returns private fields too, so every field here is included.
		Field[]  classFields = this.getClass().getDeclaredFields();
		createConstructor(classFields,"Patient");
		createAccessorMethods(classFields);
		createMutatorMethods(classFields);
		createDBMethods(classFields,"Patient","Patients");
		createXMLMethods(classFields,"Patient");
	}

	/**
	 * Each call prints one unindented line of the generated source.
	 */
	private void Log(String value){
		System.out.println(value);
		return;
	}
	private void createConstructor(Field[] classFields,String className){
		Log("// Constructor");
		Log("public "+className+"(){");
		Log("init();");
		Log("}");
		Log("public "+className+"(int ID){");
		Log("init();");
		// Only the key field is set before fetch runs, so fetch can select the row by that value.
		Log(classFields[0].getName()+"=ID;");
		Log("fetch();");
		Log("}");
		Log("public void init(){");
		// Picks the default from the simple type name: Strings get "", int or Integer get 0,
		// booleans get true, and anything else, such as byte[], gets null.
		for (int i=0;i<classFields.length;i++){
			if (classFields[i].getType().getSimpleName().equalsIgnoreCase("String")){
				Log(classFields[i].getName()+"=\"\";");
			}
			else if (classFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")||classFields[i].getType().getSimpleName().equalsIgnoreCase("int")){
				Log(classFields[i].getName()+"=0;");
			}
			else if (classFields[i].getType().getSimpleName().equalsIgnoreCase("boolean")||classFields[i].getType().getSimpleName().equalsIgnoreCase("int")){
				Log(classFields[i].getName()+"=true;");
			}
			else {
				Log(classFields[i].getName()+"=null;");
			}
		}
		Log("if (!existsDB()){createDB();}");
		Log("}");
		Log("public void display(){");
		for (int i=0;i<classFields.length;i++){
			// Emits one display line per field that prints the name, an equals sign and the value.
			Log("MessageManager.always(\""+classFields[i].getName()+"=\"+"+classFields[i].getName()+");");
		}
		Log("}");
		return;
	}
	
	private void createAccessorMethods(Field[] classFields){
		Log("// Accessor methods");
		for (int i=0;i<classFields.length;i++){
			// Capitalises only the first letter, so firstName becomes getFirstName and the return
			// type is the field's simple type name.
			Log("public "+classFields[i].getType().getSimpleName()+" get"+classFields[i].getName().substring(0, 1).toUpperCase()+classFields[i].getName().substring(1)+"(){");
			Log("return "+classFields[i].getName()+";");
			Log("}");
		}		
		return;
}

	private void createMutatorMethods(Field[] classFields){
		Log("// Mutator methods");
		for (int i=0;i<classFields.length;i++){
			// Follows the same naming as the getters; for example, dob becomes setDob(String
			// value).
			Log("public void set"+classFields[i].getName().substring(0, 1).toUpperCase()+classFields[i].getName().substring(1)+"("+classFields[i].getType().getSimpleName()+" value){" );
			Log(classFields[i].getName()+"=value;");
			Log("}");
		}
		return;
	}

	private void createDBMethods(Field[] classFields,String className,String tableName){
		Log("// Database methods");
		Log("public static boolean exists(int ID){");
		Log("ResultSet rs = null;");
		Log("try {");
		// Emits a query that concatenates the ID straight into the SQL text, and reports found or
		// not found by whether a first row exists.
		Log("rs = MainSharedData.getConnection().createStatement().executeQuery(\"select "+classFields[0].getName()+" from "+tableName+" where "+classFields[0].getName()+"= \" + ID);");
		Log("if (rs.next()) {");
		Log("rs.getStatement().close();");
		Log(" return true;");
		Log("} else {");
		Log("rs.getStatement().close();");
		Log("return false;");
		Log("}");
		Log("} catch (SQLException e) {");
		Log("MessageManager.error(\""+className+".exists-SQL Exception =\" + e);");
		Log("e.printStackTrace();");
		Log("}");
		Log("return false;");
		Log("}");
		Log("public void fetch(){");
		Log("ResultSet rs = null;");
		Log("try {");
		Log("rs = MainSharedData.getConnection().createStatement().executeQuery(");
		Log("\"SELECT \"");
		String comma = "";
		// The comma is empty only for the first column, giving "patientNumber" and then
		// ",firstName" and so on with no leading comma.
		for (int i=0;i<classFields.length;i++){
			Log("+\""+comma+classFields[i].getName()+"\"");
			comma=",";
		}
		Log("+\" FROM "+tableName+" \"");
		// Ends the query with a WHERE on the key field, using the object's own key value.
		Log("+\" WHERE "+classFields[0].getName()+" = \"+"+classFields[0].getName()+");");
		Log("if (rs.next()) {");
		// Chooses the ResultSet getter from the type name: getString, getInt, getBoolean or
		// getBytes, with column names equal to the field names.
		for (int i=0;i<classFields.length;i++){
			if (classFields[i].getType().getSimpleName().equalsIgnoreCase("String")){
				Log(classFields[i].getName()+" = rs.getString(\""+classFields[i].getName()+"\");");
			}
			else if (classFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")||classFields[i].getType().getSimpleName().equalsIgnoreCase("int")){
				Log(classFields[i].getName()+" = rs.getInt(\""+classFields[i].getName()+"\");");
			}
			else if (classFields[i].getType().getSimpleName().equalsIgnoreCase("boolean")){
				Log(classFields[i].getName()+" = rs.getBoolean(\""+classFields[i].getName()+"\");");
			}
			else if (classFields[i].getType().getSimpleName().equalsIgnoreCase("byte[]")){
				Log(classFields[i].getName()+" = rs.getBytes(\""+classFields[i].getName()+"\");");
			}
			else {
				// Any other type is read with getString.
				Log(classFields[i].getName()+" = rs.getString(\""+classFields[i].getName()+"\");");
			}
		}
		Log("}");
		Log("rs.getStatement().close();");
		Log("} catch (Exception e) {");
		Log("MessageManager.error(\""+className+".fetch - Exception selecting from "+tableName+" table =\" + e);");
		Log("e.printStackTrace();");
		Log("}");
		Log("}");
		
		return;
	}
	
	private void createXMLMethods(Field[] classFields,String className){
		Log("public String[] getXML() {");
		// Two extra slots hold the enclosing open and close tags; with the 41 fields declared
		// here, the printed line reads "int XMLEntries = 41+2;".
		Log("int XMLEntries = "+classFields.length+"+2;");
		Log("String[] XMLArray = new String[XMLEntries];");
		Log("int i = 0;");
		Log("XMLArray[i++] = \"<"+className+">\";");
		for (int i=0;i<classFields.length;i++){
			Log("XMLArray[i++] = \"<"+classFields[i].getName()+">\" + "+classFields[i].getName()+" + \"</"+classFields[i].getName()+">\";");
		}
		Log("XMLArray[i++] = \"</"+className+">\";");
		Log("return XMLArray;");
		Log("}");
		Log("public void setXML(Node node) {");
		Log("Element element = (Element) node;");
		for (int i=0;i<classFields.length;i++){
			// Only int and Integer fields are parsed as numbers when read back from XML; every
			// other field receives the node's text.
			if (classFields[i].getType().getSimpleName().equalsIgnoreCase("Integer")||classFields[i].getType().getSimpleName().equalsIgnoreCase("int")){
				Log(classFields[i].getName()+"=getXMLNodeIntValue(element,\""+classFields[i].getName()+"\");");
			}
			else {
				Log(classFields[i].getName()+"=getXMLNodeValue(element,\""+classFields[i].getName()+"\");");
			}
		}
		Log("}");
		// The printed helper returns the trimmed text of the first matching tag, and returns ""
		// when the tag, its child or its text is absent, or when the text is "null" in any case.
		Log("private String getXMLNodeValue(Element element, String tag) {");
		Log("NodeList list = element.getElementsByTagName(tag);");
		Log("if (list != null) {");
		Log("Element subElement = (Element) list.item(0);");
		Log("if (subElement != null) {");
		Log("NodeList subList = subElement.getChildNodes();");
		Log("if (subList != null) {");
		Log("if (subList.item(0) != null) {");
		Log("if (subList.item(0).getNodeValue().trim().equalsIgnoreCase(\"null\")) {");
		Log("return \"\";");
		Log("} else {");
		Log("return subList.item(0).getNodeValue().trim();");
		Log("}");
		Log("} else {");
		Log("return \"\";");
		Log("}");
		Log("} else {");
		Log("return \"\";");
		Log("}");
		Log("} else {");
		Log("return \"\";");
		Log("}");
		Log("} else {");
		Log("return \"\";");
		Log("}");
		Log("}");
		Log("private Integer getXMLNodeIntValue(Element element, String tag) {");
		// Parses the helper's result, so an absent tag yields "" and parseInt throws on it.
		Log("return Integer.parseInt(getXMLNodeValue(element, tag));");
		Log("}");
		return;
	}
	 public static void main(String[] args) {
	        new ObjectGenerator();
	 }

}
