package com.welmemex.utilities;

/* 
Code to convert String to Boolean and vice versa 
 */
public class ArrayConverter {

// String to boolean map
    public static boolean[] stringToBoolean(String string) {
        int rows = string.length();
        boolean[] booleanArray = new boolean[rows];

// read stored string and convert to boolean array
        for (int i = 0; i < rows; i++) {
            // Each character must be a digit; any digit other than 1 gives false, and a non-digit
            // throws NumberFormatException.
            if (1 == Integer.parseInt(String.valueOf(string.charAt(i)))) {
                booleanArray[i] = true;
            } else {
                booleanArray[i] = false;
            }
        }
        return booleanArray;
    } // stringToBoolean

// boolean to String conversion
    public static String booleanToString(boolean[] booleanArray) {
        // An empty array gives an empty string, which converts back to an empty array.
        int rows = booleanArray.length;
        StringBuffer arrayString = new StringBuffer();

// for all rows store "1" if true otherwise "0"
        for (int i = 0; i < rows; i++) {
            if (booleanArray[i]) {
                arrayString.append("1");
            } else {
                arrayString.append("0");
            }
        }
        return arrayString.toString();
    } // booleanToString

}// end class ArrayConverter
