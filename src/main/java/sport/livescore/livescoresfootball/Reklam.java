/*
 * Loads a Google AdMob banner into views supplied by the caller and keeps them hidden until an ad
 * arrives. ReklamlarStart hides the banner and its container, then BannerlariYukle attaches a
 * listener and requests an ad. When the ad loads, the listener shows both views, sets a static
 * flag and, if a NestedScrollView was given, pushes it down with a top margin.
 */
package sport.livescore.livescoresfootball;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Reklam {

    /**
     * Static, so it is shared by every instance and screen; it is set once any banner loads and is
     * never reset in this class.
     */
    public static boolean bannerYuklendimi = false;

    public static AdView adView; //face banner
    public LinearLayout adContainer;

    public com.google.android.gms.ads.AdView bannerAdmob;
    NestedScrollView nestedScrollView;
    Context context;

    /**
     * With this constructor nestedScrollView stays null, so NestedBoslukVer changes nothing after
     * a load.
     */
    public Reklam(Context context, com.google.android.gms.ads.AdView bannerAdmob, LinearLayout adContainer) {

        this.context = context;
        this.bannerAdmob = bannerAdmob;
        this.adContainer = adContainer;
    }
    public Reklam(Context context,com.google.android.gms.ads.AdView bannerAdmob, LinearLayout adContainer,NestedScrollView nestedScrollView) {
        this.context = context;
        this.bannerAdmob = bannerAdmob;
        this.adContainer = adContainer;
        this.nestedScrollView=nestedScrollView;
    }

    public void ReklamlarStart(){

        this.bannerAdmob.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.GONE);

        BannerlariYukle();

    }

    /**
     * The cast requires the scroll view's parent to use margin-capable layout params; otherwise it
     * throws ClassCastException when the ad loads.
     */
    void NestedBoslukVer(){
        Log.d("asd", "girdi");
        if(nestedScrollView!=null){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
            params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.reklamVarBosluk);
            nestedScrollView.setLayoutParams(params);
        }
    }


    void BannerlariYukle(){

        AdRequest adRequest = new AdRequest.Builder().build();
        this.bannerAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerYuklendimi = true;
                bannerAdmob.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                NestedBoslukVer();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        bannerAdmob.loadAd(adRequest);

    }




}
