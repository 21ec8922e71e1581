/*
 * Static helpers that turn raw stat strings from the server into display text, where the literal
 * text "null" becomes "-". One helper picks a rating label's background colour, and another reads
 * the device time zone ID. The methods share no state.
 */
package sport.livescore.livescoresfootball.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import sport.livescore.livescoresfootball.R;

public class StringIslemleri {

    /**
     * Input must be non-null. "null" gives "-", a one-character value such as "7" gives "7.0", and
     * a longer value such as "6.85" is returned unchanged.
     */
    public static String RatingDuzenle(String strRating){
        String Gelen=strRating;
        if (Gelen.equals("null")){
            Gelen="-";
        } else if(Gelen.length()==1){
            Gelen=Gelen+".0";
        }
        return Gelen;
    }

    /**
     * Bands: below 6 gets player_rating_5, 6 up to 7 gets player_rating_6, 7 up to 8 gets
     * player_rating_7, and 8 or more gets player_rating_8, so "6.9" gets player_rating_6. Null,
     * empty, "null" and "-" leave the view untouched, and other non-numeric text throws
     * NumberFormatException.
     */
    public static void RatingBG(Context context, TextView txt,String Ratingi){
        if (Ratingi !=null &&
                !Ratingi.isEmpty() &&
                !Ratingi.equals("null") &&
                !Ratingi.equals("-")){
            float ratingF = Float.parseFloat(Ratingi);
            if (ratingF<6){
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_5));
            }
            else if(ratingF>=6 && ratingF<7){
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_6));
            }
            else if(ratingF>=7 && ratingF<8){
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_7));
            } else if(ratingF>=8){
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_8));
            }
            txt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Any value other than the five letters, such as "GK", is returned unchanged, and null throws.
     */
    public static String PozFinder(String pos){
        String str=pos;
        if (str.equals("G")){str="Goalkeeper";}
        if (str.equals("D")){str="Defender";}
        if (str.equals("M")){str="Midfield";}
        if (str.equals("F")){str="Forward";}
        if (str.equals("A")){str="Attacker";}
        return str;
    }

    /**
     * Unlike the other helpers, this accepts null. Trimming only affects the "null" check, and
     * other values are returned untrimmed.
     */
    public static String NullToTire(String deger){
        String Gelen=deger;
        if (Gelen!=null){
            if (Gelen.trim().equals("null")){
                Gelen="-";
            }
        }else{
            Gelen="-";
        }

        return Gelen;
    }

    /**
     * Input must be non-null; "67" becomes "67'".
     */
    public static String OynadigiDakika(String strDakika) {
        String sonuc="";
        if(strDakika.trim().equals("null")){
            sonuc="-";
        }
        else{
            sonuc=strDakika+"'";
        }
        return sonuc;
    }

    /**
     * Input must be non-null; "55" becomes "55%".
     */
    public static String YuzdeEkle(String strStatistics) {
        String sonuc="";
        if(strStatistics.trim().equals("null")){
            sonuc="-";
        }
        else{
            sonuc=strStatistics+"%";
        }
        return sonuc;
    }

    /**
     * Calendar.getInstance uses the device's default zone, so this returns that zone's ID.
     */
    public static String GetTimeZone() {
        String timeZone="";
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        timeZone=tz.getID();
        return timeZone;
    }

}
