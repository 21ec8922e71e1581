/*
 * Returns the device's default time-zone ID, such as "Europe/London", by reading the zone of a
 * fresh Calendar instance.
 */
package sport.livescore.livescoresfootball.adapter;

import java.util.Calendar;
import java.util.TimeZone;

public class BolgeSaati {
    static TimeZone timeZone;
    static Calendar cal;

    public static String TimeZone() {
        cal = Calendar.getInstance();
        TimeZone timeZone = cal.getTimeZone();
        return timeZone.getID();
    }
}
