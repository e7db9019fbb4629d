/*
 * Stand-in for the platform's date helper, which is not in this repository. Dates are
 * "yyyy-MM-dd", date-times "yyyy-MM-dd HH:mm:ss"; text in another form is refused with an
 * unchecked exception.
 */
package com.evvalio.bpms.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class UtilDate {

	public static Timestamp parseTsFromDate(String date) {
		return Timestamp.valueOf(LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay());
	}

	public static Timestamp parseTsFromDateTime(String datetime) {
		return Timestamp.valueOf(datetime.trim());
	}

	public static String dateFormat(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public static String datetimeFormat(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/** The milliseconds of text read with the given pattern. */
	public static long getTimes(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
