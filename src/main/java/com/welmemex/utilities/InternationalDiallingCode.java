/*
 * Holds a fixed table of countries in three parallel static arrays: display name, two-letter
 * country code, and dialling code as a digit string. Callers look up rows three ways: through a
 * remembered default row, by country code, or by position in the table. initialise must run first,
 * because it writes every row in order. While writing, it records in defaultID the row whose
 * country code matches the JVM default locale's country, and the no-argument getters read that
 * row. Before initialise runs every slot is null, so the no-argument and index getters return null
 * and the country-code lookups return "". All state is static and shared by every caller, so
 * creating an instance adds nothing.
 */
package com.welmemex.utilities;

import java.util.Locale;

/**
 * The class keeps no instance state. Every method reads or writes the static fields below, so a
 * call to initialise from any code path affects every other user of the class.
 */
public class InternationalDiallingCode {
	/**
	 * Read once when the class is loaded, so a later Locale.setDefault call does not change which
	 * row initialise marks as default. Locale.getCountry returns an empty string when the default
	 * locale has no country. No row stores an empty country code, so in that case no row matches
	 * and defaultID keeps its starting value.
	 */
	private static String defaultCountry = Locale.getDefault().getCountry();
	/**
	 * Index into the three arrays used by getCode(), getName() and getCountry(). It starts at 0
	 * and changes only when initialise finds a row matching defaultCountry. A locale whose country
	 * is not in the table therefore falls back to row 0, which initialise fills with Afghanistan.
	 */
	private static int defaultID = 0;
	/**
	 * Parallel arrays: slot i of CountryName, Country and CountryCode describe the same row, so
	 * every row must be written to all three at the same index. Capacity is fixed at 250, but
	 * initialise fills only slots 0 to 233, and slots 234 to 249 stay null.
	 */
	private static String[] CountryName = new String[250];
	/**
	 * Two-letter country codes, compared case-insensitively with defaultCountry and with the
	 * argument of the String lookups. Each code appears on exactly one row, so a lookup by country
	 * code matches at most one row.
	 */
	private static String[] Country = new String[250];
	/**
	 * Dialling codes are stored as plain digit strings of one to four characters, with no leading
	 * plus sign. They are not unique: "1", "7", "39", "44", "61" and "212" each appear on more
	 * than one row. After initialise, three rows hold an empty string.
	 */
	private static String[] CountryCode = new String[250];

	/**
	 * Has no effect on the tables. Only initialise fills the arrays, so creating an instance does
	 * not make the getters return data.
	 */
	public InternationalDiallingCode() {
	}

	/**
	 * Returns the dialling code of the default row. For example, with a default locale country of
	 * "US", initialise sets defaultID to 221 and this returns "1". Before initialise it returns
	 * null, because slot 0 has not been written yet.
	 */
	public static String getCode() {
		return CountryCode[defaultID];
	}

	/**
	 * Reads the same default row as getCode(). For a "DE" locale, initialise sets defaultID to 76,
	 * so this returns "Germany".
	 */
	public static String getName() {
		return CountryName[defaultID];
	}

	/**
	 * Returns the country code as stored in the table. Matching ignores case, so this value may
	 * differ in letter case from the locale value that selected the row.
	 */
	public static String getCountry() {
		return Country[defaultID];
	}

	/**
	 * Scans linearly from row 0 to the end of the array, and the first row whose code matches
	 * wins. Example: "gb" matches row 220 ignoring case and returns "44". If nothing matches, or
	 * the argument is null, the method returns "" (equalsIgnoreCase returns false for null).
	 */
	public static String getCode(String country) {
		for (int i = 0; i < Country.length; i++) {
			// The null test comes first in the && expression, so equalsIgnoreCase is never called
			// on an unwritten slot. That covers every slot before initialise and slots 234 to 249
			// afterwards.
			if (Country[i] != null && Country[i].equalsIgnoreCase(country)) {
				return CountryCode[i];
			}
		}
		// This empty result looks the same as a found row whose stored code is empty, such as
		// "JE". A caller that needs to know whether the country exists can check getName instead,
		// which is never empty for a found row.
		return "";
	}

	/**
	 * Uses the same scan as getCode(String) but returns the display name. Every stored name is
	 * non-empty, so an empty result here always means no row matched. Example: "cx" returns
	 * "Christmas Island" from row 45.
	 */
	public static String getName(String country) {
		for (int i = 0; i < Country.length; i++) {
			if (Country[i] != null && Country[i].equalsIgnoreCase(country)) {
				return CountryName[i];
			}
		}
		return "";
	}

	/**
	 * Reads the array directly with no range check. After initialise, indexes 0 to 233 return
	 * table data and 234 to 249 return null. Negative indexes and 250 or above throw
	 * ArrayIndexOutOfBoundsException. Row positions follow the write order in initialise, so
	 * inserting a row there shifts the index of every later country.
	 */
	public static String getCode(int index) {
		return CountryCode[index];
	}

	/**
	 * Has the same bounds as getCode(int). For example, index 0 returns "Afghanistan" once
	 * initialise has run, and null before.
	 */
	public static String getName(int index) {
		return CountryName[index];
	}

	/**
	 * Has the same bounds as getCode(int). Looping over indexes 0 to 233 with the three index
	 * getters reads every row in the order initialise wrote them.
	 */
	public static String getCountry(int index) {
		return Country[index];
	}

	// Fills the tables and selects the entry matching the default locale's country.
	public static void initialise() {
		// Write cursor for the current row. Each block writes the three arrays at i, compares the
		// row's code with defaultCountry, then advances i, so a row's index equals its place in
		// this sequence.
		int i = 0;

		// Row 0 is also the default row whenever no later row matches the locale's country,
		// because defaultID starts at 0.
		CountryName[i] = "Afghanistan";
		Country[i] = "AF";
		CountryCode[i] = "93";

		// defaultCountry is the receiver here; it comes from Locale.getCountry, which returns a
		// string and never null. Every row repeats this check and assigns on a match, so a later
		// matching row would replace an earlier one. Since country codes are unique, at most one
		// row matches.
		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		// Advancing only after the check keeps the comparison and the defaultID assignment tied to
		// the row just written.
		i++;
		CountryName[i] = "Albania";
		Country[i] = "AL";
		CountryCode[i] = "355";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Algeria";
		Country[i] = "DZ";
		CountryCode[i] = "213";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "American Samoa";
		Country[i] = "AS";
		// First row with a four-digit dialling code. Code lengths in the table range from one to
		// four digits, so code that uses these values must not assume a fixed width.
		CountryCode[i] = "1684";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Andorra";
		Country[i] = "AD";
		CountryCode[i] = "376";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Angola";
		Country[i] = "AO";
		CountryCode[i] = "244";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Anguilla";
		Country[i] = "AI";
		CountryCode[i] = "1264";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Antarctica";
		Country[i] = "AQ";
		CountryCode[i] = "672";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Antigua and Barbuda";
		Country[i] = "AG";
		CountryCode[i] = "1268";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Argentina";
		Country[i] = "AR";
		CountryCode[i] = "54";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Armenia";
		Country[i] = "AM";
		CountryCode[i] = "374";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Aruba";
		Country[i] = "AW";
		CountryCode[i] = "297";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		// Australia is row 12, so getCode("AU") returns "61". The same value is also stored on the
		// Christmas Island and Cocos (Keeling) Islands rows.
		CountryName[i] = "Australia";
		Country[i] = "AU";
		CountryCode[i] = "61";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Austria";
		Country[i] = "AT";
		CountryCode[i] = "43";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Azerbaijan";
		Country[i] = "AZ";
		CountryCode[i] = "994";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bahamas";
		Country[i] = "BS";
		CountryCode[i] = "1242";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bahrain";
		Country[i] = "BH";
		CountryCode[i] = "973";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bangladesh";
		Country[i] = "BD";
		CountryCode[i] = "880";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Barbados";
		Country[i] = "BB";
		CountryCode[i] = "1246";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Belarus";
		Country[i] = "BY";
		CountryCode[i] = "375";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Belgium";
		Country[i] = "BE";
		CountryCode[i] = "32";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Belize";
		Country[i] = "BZ";
		CountryCode[i] = "501";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Benin";
		Country[i] = "BJ";
		CountryCode[i] = "229";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bermuda";
		Country[i] = "BM";
		CountryCode[i] = "1441";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bhutan";
		Country[i] = "BT";
		CountryCode[i] = "975";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bolivia";
		Country[i] = "BO";
		CountryCode[i] = "591";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bosnia and Herzegovina";
		Country[i] = "BA";
		CountryCode[i] = "387";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Botswana";
		Country[i] = "BW";
		CountryCode[i] = "267";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Brazil";
		Country[i] = "BR";
		CountryCode[i] = "55";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "British Indian Ocean Territory";
		Country[i] = "IO";
		// Stored as an empty string, so getCode("IO") returns the same value as a lookup of an
		// unknown country. getName("IO") still returns the name stored for row 29.
		CountryCode[i] = "";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "British Virgin Islands";
		Country[i] = "VG";
		CountryCode[i] = "1284";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Brunei";
		Country[i] = "BN";
		CountryCode[i] = "673";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Bulgaria";
		Country[i] = "BG";
		// The next line replaces this empty value, so the row ends with "359" and getCode("BG")
		// returns "359".
		CountryCode[i] = "";
		CountryCode[i] = "359";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		// Names are stored exactly as written, including missing spaces such as "BurkinaFaso", and
		// getName returns them unchanged.
		CountryName[i] = "BurkinaFaso";
		Country[i] = "BF";
		CountryCode[i] = "226";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Burma(Myanmar)";
		Country[i] = "MM";
		CountryCode[i] = "95";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Burundi";
		Country[i] = "BI";
		CountryCode[i] = "257";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cambodia";
		Country[i] = "KH";
		CountryCode[i] = "855";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cameroon";
		Country[i] = "CM";
		CountryCode[i] = "237";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Canada";
		Country[i] = "CA";
		// Canada is row 38. "1" is also stored for Puerto Rico and the United States, so this
		// table cannot map a dialling code back to a single country.
		CountryCode[i] = "1";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cape Verde";
		Country[i] = "CV";
		CountryCode[i] = "238";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cayman Islands";
		Country[i] = "KY";
		CountryCode[i] = "1345";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Central African Republic";
		Country[i] = "CF";
		CountryCode[i] = "236";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Chad";
		Country[i] = "TD";
		CountryCode[i] = "235";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Chile";
		Country[i] = "CL";
		CountryCode[i] = "56";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "China";
		Country[i] = "CN";
		CountryCode[i] = "86";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Christmas Island";
		Country[i] = "CX";
		// Row 45 shares "61" with Australia and with the Cocos (Keeling) Islands row that follows.
		CountryCode[i] = "61";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cocos(Keeling) Islands";
		Country[i] = "CC";
		// Row 46, the third row holding "61".
		CountryCode[i] = "61";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Colombia";
		Country[i] = "CO";
		CountryCode[i] = "57";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Comoros";
		Country[i] = "KM";
		CountryCode[i] = "269";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cook Islands";
		Country[i] = "CK";
		CountryCode[i] = "682";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Costa Rica";
		Country[i] = "CR";
		CountryCode[i] = "506";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Croatia";
		Country[i] = "HR";
		CountryCode[i] = "385";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cuba";
		Country[i] = "CU";
		CountryCode[i] = "53";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Cyprus";
		Country[i] = "CY";
		CountryCode[i] = "357";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Czech Republic";
		Country[i] = "CZ";
		CountryCode[i] = "420";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Democratic Republic of the Congo";
		Country[i] = "CD";
		CountryCode[i] = "243";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Denmark";
		Country[i] = "DK";
		CountryCode[i] = "45";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Djibouti";
		Country[i] = "DJ";
		CountryCode[i] = "253";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Dominica";
		Country[i] = "DM";
		CountryCode[i] = "1767";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Dominican Republic";
		Country[i] = "DO";
		CountryCode[i] = "1809";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Ecuador";
		Country[i] = "EC";
		CountryCode[i] = "593";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Egypt";
		Country[i] = "EG";
		CountryCode[i] = "20";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "El Salvador";
		Country[i] = "SV";
		CountryCode[i] = "503";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Equatorial Guinea";
		Country[i] = "GQ";
		CountryCode[i] = "240";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Eritrea";
		Country[i] = "ER";
		CountryCode[i] = "291";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Estonia";
		Country[i] = "EE";
		CountryCode[i] = "372";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Ethiopia";
		Country[i] = "ET";
		CountryCode[i] = "251";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Falkland Islands";
		Country[i] = "FK";
		CountryCode[i] = "500";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Faroe Islands";
		Country[i] = "FO";
		CountryCode[i] = "298";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Fiji";
		Country[i] = "FJ";
		CountryCode[i] = "679";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Finland";
		Country[i] = "FI";
		CountryCode[i] = "358";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		// France is row 71, so a "FR" locale sets defaultID to 71 and getCode() returns "33".
		CountryName[i] = "France";
		Country[i] = "FR";
		CountryCode[i] = "33";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "French Polynesia";
		Country[i] = "PF";
		CountryCode[i] = "689";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Gabon";
		Country[i] = "GA";
		CountryCode[i] = "241";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Gambia";
		Country[i] = "GM";
		CountryCode[i] = "220";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Georgia";
		Country[i] = "GE";
		CountryCode[i] = "995";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		// Germany is row 76, so a "de" or "DE" locale country makes getName() return "Germany".
		CountryName[i] = "Germany";
		Country[i] = "DE";
		CountryCode[i] = "49";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Ghana";
		Country[i] = "GH";
		CountryCode[i] = "233";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Gibraltar";
		Country[i] = "GI";
		CountryCode[i] = "350";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Greece";
		Country[i] = "GR";
		CountryCode[i] = "30";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Greenland";
		Country[i] = "GL";
		CountryCode[i] = "299";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Grenada";
		Country[i] = "GD";
		CountryCode[i] = "1473";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Guam";
		Country[i] = "GU";
		CountryCode[i] = "1671";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Guatemala";
		Country[i] = "GT";
		CountryCode[i] = "502";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Guinea";
		Country[i] = "GN";
		CountryCode[i] = "224";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Guinea-Bissau";
		Country[i] = "GW";
		CountryCode[i] = "245";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Guyana";
		Country[i] = "GY";
		CountryCode[i] = "592";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Haiti";
		Country[i] = "HT";
		CountryCode[i] = "509";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Holy See(VaticanCity)";
		Country[i] = "VA";
		// Row 88 shares "39" with the Italy row at index 100.
		CountryCode[i] = "39";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Honduras";
		Country[i] = "HN";
		CountryCode[i] = "504";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "HongKong";
		Country[i] = "HK";
		CountryCode[i] = "852";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Hungary";
		Country[i] = "HU";
		CountryCode[i] = "36";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Iceland";
		Country[i] = "IS";
		CountryCode[i] = "354";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		// India is row 93, so getCode(93) returns "91" after initialise.
		CountryName[i] = "India";
		Country[i] = "IN";
		CountryCode[i] = "91";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Indonesia";
		Country[i] = "ID";
		CountryCode[i] = "62";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Iran";
		Country[i] = "IR";
		CountryCode[i] = "98";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Iraq";
		Country[i] = "IQ";
		CountryCode[i] = "964";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Ireland";
		Country[i] = "IE";
		CountryCode[i] = "353";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Isle of Man";
		Country[i] = "IM";
		// Row 98 shares "44" with the United Kingdom row at index 220. The two rows differ only in
		// name and country code.
		CountryCode[i] = "44";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Israel";
		Country[i] = "IL";
		CountryCode[i] = "972";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Italy";
		Country[i] = "IT";
		// Italy is row 100 and holds the same dialling code as row 88.
		CountryCode[i] = "39";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Ivory Coast";
		Country[i] = "CI";
		CountryCode[i] = "225";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Jamaica";
		Country[i] = "JM";
		CountryCode[i] = "1876";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Japan";
		Country[i] = "JP";
		// Japan is row 103, so a "JP" locale makes getCode() return "81".
		CountryCode[i] = "81";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Jersey";
		Country[i] = "JE";
		// Second row with an empty dialling code, at index 104. getName("JE") still returns
		// "Jersey", which tells a found row apart from a failed lookup.
		CountryCode[i] = "";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Jordan";
		Country[i] = "JO";
		CountryCode[i] = "962";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Kazakhstan";
		Country[i] = "KZ";
		// Row 106 shares "7" with the Russia row at index 170.
		CountryCode[i] = "7";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Kenya";
		Country[i] = "KE";
		CountryCode[i] = "254";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Kiribati";
		Country[i] = "KI";
		CountryCode[i] = "686";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Kuwait";
		Country[i] = "KW";
		CountryCode[i] = "965";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Kyrgyzstan";
		Country[i] = "KG";
		CountryCode[i] = "996";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Laos";
		Country[i] = "LA";
		CountryCode[i] = "856";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Latvia";
		Country[i] = "LV";
		CountryCode[i] = "371";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Lebanon";
		Country[i] = "LB";
		CountryCode[i] = "961";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Lesotho";
		Country[i] = "LS";
		CountryCode[i] = "266";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Liberia";
		Country[i] = "LR";
		CountryCode[i] = "231";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Libya";
		Country[i] = "LY";
		CountryCode[i] = "218";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Liechtenstein";
		Country[i] = "LI";
		CountryCode[i] = "423";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Lithuania";
		Country[i] = "LT";
		CountryCode[i] = "370";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Luxembourg";
		Country[i] = "LU";
		CountryCode[i] = "352";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Macau";
		Country[i] = "MO";
		CountryCode[i] = "853";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Macedonia";
		Country[i] = "MK";
		CountryCode[i] = "389";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Madagascar";
		Country[i] = "MG";
		CountryCode[i] = "261";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Malawi";
		Country[i] = "MW";
		CountryCode[i] = "265";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Malaysia";
		Country[i] = "MY";
		CountryCode[i] = "60";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Maldives";
		Country[i] = "MV";
		CountryCode[i] = "960";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Mali";
		Country[i] = "ML";
		CountryCode[i] = "223";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Malta";
		Country[i] = "MT";
		CountryCode[i] = "356";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Marshall Islands";
		Country[i] = "MH";
		CountryCode[i] = "692";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Mauritania";
		Country[i] = "MR";
		CountryCode[i] = "222";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Mauritius";
		Country[i] = "MU";
		CountryCode[i] = "230";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Mayotte";
		Country[i] = "YT";
		CountryCode[i] = "262";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Mexico";
		Country[i] = "MX";
		CountryCode[i] = "52";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Micronesia";
		Country[i] = "FM";
		CountryCode[i] = "691";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Moldova";
		Country[i] = "MD";
		CountryCode[i] = "373";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Monaco";
		Country[i] = "MC";
		CountryCode[i] = "377";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Mongolia";
		Country[i] = "MN";
		CountryCode[i] = "976";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Montenegro";
		Country[i] = "ME";
		CountryCode[i] = "382";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Montserrat";
		Country[i] = "MS";
		CountryCode[i] = "1664";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Morocco";
		Country[i] = "MA";
		// Morocco is row 139 and shares "212" with the Western Sahara row.
		CountryCode[i] = "212";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Mozambique";
		Country[i] = "MZ";
		CountryCode[i] = "258";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Namibia";
		Country[i] = "NA";
		CountryCode[i] = "264";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Nauru";
		Country[i] = "NR";
		CountryCode[i] = "674";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Nepal";
		Country[i] = "NP";
		CountryCode[i] = "977";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Netherlands";
		Country[i] = "NL";
		CountryCode[i] = "31";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Netherlands Antilles";
		// Stored as "AN"; lookups reach this row only when given those two letters, in either
		// case.
		Country[i] = "AN";
		CountryCode[i] = "599";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "New Caledonia";
		Country[i] = "NC";
		CountryCode[i] = "687";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "New Zealand";
		Country[i] = "NZ";
		CountryCode[i] = "64";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Nicaragua";
		Country[i] = "NI";
		CountryCode[i] = "505";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Niger";
		Country[i] = "NE";
		CountryCode[i] = "227";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Nigeria";
		Country[i] = "NG";
		CountryCode[i] = "234";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Niue";
		Country[i] = "NU";
		CountryCode[i] = "683";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "North Korea";
		Country[i] = "KP";
		CountryCode[i] = "850";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Northern Mariana Islands";
		Country[i] = "MP";
		CountryCode[i] = "1670";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Norway";
		Country[i] = "NO";
		CountryCode[i] = "47";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Oman";
		Country[i] = "OM";
		CountryCode[i] = "968";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Pakistan";
		Country[i] = "PK";
		CountryCode[i] = "92";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Palau";
		Country[i] = "PW";
		CountryCode[i] = "680";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Panama";
		Country[i] = "PA";
		CountryCode[i] = "507";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Papua New Guinea";
		Country[i] = "PG";
		CountryCode[i] = "675";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Paraguay";
		Country[i] = "PY";
		CountryCode[i] = "595";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Peru";
		Country[i] = "PE";
		CountryCode[i] = "51";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Philippines";
		Country[i] = "PH";
		CountryCode[i] = "63";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Pitcairn Islands";
		Country[i] = "PN";
		CountryCode[i] = "870";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Poland";
		Country[i] = "PL";
		CountryCode[i] = "48";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Portugal";
		Country[i] = "PT";
		CountryCode[i] = "351";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Puerto Rico";
		Country[i] = "PR";
		// Puerto Rico is row 166 and stores "1", the same value as Canada and the United States.
		CountryCode[i] = "1";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Qatar";
		Country[i] = "QA";
		CountryCode[i] = "974";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Republic of the Congo";
		Country[i] = "CG";
		CountryCode[i] = "242";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Romania";
		Country[i] = "RO";
		CountryCode[i] = "40";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Russia";
		Country[i] = "RU";
		// Russia is row 170, holding the same "7" as Kazakhstan.
		CountryCode[i] = "7";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Rwanda";
		Country[i] = "RW";
		CountryCode[i] = "250";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saint Barthelemy";
		Country[i] = "BL";
		CountryCode[i] = "590";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saint Helena";
		Country[i] = "SH";
		CountryCode[i] = "290";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saint Kitts and Nevis";
		Country[i] = "KN";
		CountryCode[i] = "1869";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saint Lucia";
		Country[i] = "LC";
		CountryCode[i] = "1758";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saint Martin";
		Country[i] = "MF";
		CountryCode[i] = "1599";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saint Pierre and Miquelon";
		Country[i] = "PM";
		CountryCode[i] = "508";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saint Vincent and the Grenadines";
		Country[i] = "VC";
		CountryCode[i] = "1784";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Samoa";
		Country[i] = "WS";
		CountryCode[i] = "685";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "San Marino";
		Country[i] = "SM";
		CountryCode[i] = "378";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "SaoTome and Principe";
		Country[i] = "ST";
		CountryCode[i] = "239";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Saudi Arabia";
		Country[i] = "SA";
		CountryCode[i] = "966";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Senegal";
		Country[i] = "SN";
		CountryCode[i] = "221";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Serbia";
		Country[i] = "RS";
		CountryCode[i] = "381";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Seychelles";
		Country[i] = "SC";
		CountryCode[i] = "248";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Sierra Leone";
		Country[i] = "SL";
		CountryCode[i] = "232";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Singapore";
		Country[i] = "SG";
		CountryCode[i] = "65";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Slovakia";
		Country[i] = "SK";
		CountryCode[i] = "421";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Slovenia";
		Country[i] = "SI";
		CountryCode[i] = "386";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Solomon Islands";
		Country[i] = "SB";
		CountryCode[i] = "677";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Somalia";
		Country[i] = "SO";
		CountryCode[i] = "252";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "South Africa";
		Country[i] = "ZA";
		CountryCode[i] = "27";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "South Korea";
		Country[i] = "KR";
		CountryCode[i] = "82";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Spain";
		Country[i] = "ES";
		// Spain is row 194, so an "ES" locale makes getCode() return "34".
		CountryCode[i] = "34";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "SriLanka";
		Country[i] = "LK";
		CountryCode[i] = "94";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Sudan";
		Country[i] = "SD";
		CountryCode[i] = "249";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Suriname";
		Country[i] = "SR";
		CountryCode[i] = "597";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Svalbard";
		Country[i] = "SJ";
		// Third row with an empty dialling code, at index 198. getCode("SJ") returns "" just as a
		// miss would.
		CountryCode[i] = "";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Swaziland";
		Country[i] = "SZ";
		CountryCode[i] = "268";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Sweden";
		Country[i] = "SE";
		CountryCode[i] = "46";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Switzerland";
		Country[i] = "CH";
		CountryCode[i] = "41";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Syria";
		Country[i] = "SY";
		CountryCode[i] = "963";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Taiwan";
		Country[i] = "TW";
		CountryCode[i] = "886";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Tajikistan";
		Country[i] = "TJ";
		CountryCode[i] = "992";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Tanzania";
		Country[i] = "TZ";
		CountryCode[i] = "255";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Thailand";
		Country[i] = "TH";
		CountryCode[i] = "66";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Timor-Leste";
		Country[i] = "TL";
		CountryCode[i] = "670";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Togo";
		Country[i] = "TG";
		CountryCode[i] = "228";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Tokelau";
		Country[i] = "TK";
		CountryCode[i] = "690";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Tonga";
		Country[i] = "TO";
		CountryCode[i] = "676";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Trinidad and Tobago";
		Country[i] = "TT";
		CountryCode[i] = "1868";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Tunisia";
		Country[i] = "TN";
		CountryCode[i] = "216";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Turkey";
		Country[i] = "TR";
		CountryCode[i] = "90";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Turkmenistan";
		Country[i] = "TM";
		CountryCode[i] = "993";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Turks and Caicos Islands";
		Country[i] = "TC";
		CountryCode[i] = "1649";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Tuvalu";
		Country[i] = "TV";
		CountryCode[i] = "688";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Uganda";
		Country[i] = "UG";
		CountryCode[i] = "256";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Ukraine";
		Country[i] = "UA";
		CountryCode[i] = "380";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "United Arab Emirates";
		Country[i] = "AE";
		CountryCode[i] = "971";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "United Kingdom";
		Country[i] = "GB";
		// United Kingdom is row 220, so getCode(220) returns "44" after initialise.
		CountryCode[i] = "44";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "United States";
		Country[i] = "US";
		// United States is row 221. A default locale with country "US" sets defaultID to 221, so
		// getName() returns "United States".
		CountryCode[i] = "1";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Uruguay";
		Country[i] = "UY";
		CountryCode[i] = "598";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "US Virgin Islands";
		Country[i] = "VI";
		CountryCode[i] = "1340";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Uzbekistan";
		Country[i] = "UZ";
		CountryCode[i] = "998";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Vanuatu";
		Country[i] = "VU";
		CountryCode[i] = "678";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Venezuela";
		Country[i] = "VE";
		CountryCode[i] = "58";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Vietnam";
		Country[i] = "VN";
		CountryCode[i] = "84";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Wallis and Futuna";
		Country[i] = "WF";
		CountryCode[i] = "681";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "West Bank";
		Country[i] = "PS";
		CountryCode[i] = "970";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Western Sahara";
		Country[i] = "EH";
		// Row 230 shares "212" with Morocco.
		CountryCode[i] = "212";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Yemen";
		Country[i] = "YE";
		CountryCode[i] = "967";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		CountryName[i] = "Zambia";
		Country[i] = "ZM";
		CountryCode[i] = "260";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		i++;
		// Last row written, at index 233. Any row added after it takes index 234. The arrays are
		// fixed at 250 slots, so writing a 251st row would throw ArrayIndexOutOfBoundsException.
		CountryName[i] = "Zimbabwe";
		Country[i] = "ZW";
		CountryCode[i] = "263";

		if (defaultCountry.equalsIgnoreCase(Country[i])) {
			defaultID = i;
		}
		// This final increment leaves i at 234 and nothing reads it afterwards. Slots 234 to 249
		// stay null, which the null checks in the String lookups allow for.
		i++;
	}

}
