/*
 * Hosts a swipeable ViewPager together with a bar of three highlightable tab buttons and a refresh
 * button, and keeps the bar in step with the current page. onCreateView inflates the layout, wires
 * the buttons through AnaButonlarBasla, then attaches a SectionsPagerAdapter and a page-change
 * listener. A button click moves the pager with setCurrentItem. Page changes, from either a click
 * or a swipe, reach AnaButonSec, which repaints the bar and shows the refresh button for position
 * 0 and hides it for positions 1 and 2. The refresh button casts the pager's current page to
 * FixtureFragment and calls its FreshBtn.
 */
package sport.livescore.livescoresfootball.fragments;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.SectionsPagerAdapter;

public class StartFragment extends Fragment {
    /**
     * Inflated layout; every findViewById in this class searches it, so it must be assigned before
     * AnaButonlarBasla or AnaButonSec runs.
     */
    View root;
    SectionsPagerAdapter sectionsPagerAdapter;
    /**
     * Assigned only after AnaButonlarBasla returns, which works because the click listeners read
     * it when clicked, not while they are being registered.
     */
    ViewPager viewPager;

    LinearLayout anaBtnLiveScore;
    LinearLayout anaBtnStats;
    LinearLayout anaBtnNews;
    LinearLayout anaBtnPridictions;
    /**
     * Its visibility is driven by AnaButonSec: visible for position 0, gone for 1 and 2.
     */
    FrameLayout btnRefresh;

    FirebaseAnalytics mFirebaseAnalytics;

    Toolbar toolbar;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        root = inflater.inflate(R.layout.fragment_start, container, false);

        // Runs before the pager is created; it only needs root and btnRefresh, including in its
        // final AnaButonSec(0) call, and never touches viewPager directly.
        AnaButonlarBasla();

        // The adapter is given the activity's support fragment manager, not this fragment's child
        // fragment manager.
        sectionsPagerAdapter = new SectionsPagerAdapter(getContext(), getActivity().getSupportFragmentManager());
        viewPager = root.findViewById(R.id.view_pager);
        // Keeps one page on each side of the current one alive, so with three pages the middle
        // page keeps both neighbours created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(sectionsPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires for swipes and for setCurrentItem calls that change the page, so the bar
            // highlight follows both; selecting the page already shown does not fire it.
            @Override public void onPageSelected(int position) {
                Log.d("asd", "onPageSelected");
                AnaButonSec(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }

        });

        return root;
    }

    @SuppressLint("ResourceType")
    void AnaButonlarBasla(){
        anaBtnLiveScore = root.findViewById(R.id.anaBtnLiveScore);
        anaBtnStats = root.findViewById(R.id.anaBtnStats);
        anaBtnNews = root.findViewById(R.id.anaBtnNews);
        anaBtnPridictions = root.findViewById(R.id.anaBtnPridictions);

        btnRefresh = root.findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fetches the page at the current index through the adapter and casts it to
                // FixtureFragment; the button is visible only after position 0 has been selected.
                FixtureFragment fixtureFragment = (FixtureFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                fixtureFragment.FreshBtn();
                // Called after the refresh click and after each of the three navigation clicks,
                // but not after the predictions click.
                MainActivity.ReklamKontrol();
            }
        });

        anaBtnLiveScore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("asd", "anaBtnLiveScore");
                // Index 0 is the position AnaButonSec highlights as anaBtnLiveScore; indexes 1 and
                // 2 map to anaBtnStats and anaBtnNews the same way.
                viewPager.setCurrentItem(0);
                MainActivity.ReklamKontrol();
            }
        });

        anaBtnStats.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("asd", "anaBtnStats");
                viewPager.setCurrentItem(1);
                MainActivity.ReklamKontrol();
            }
        });

        anaBtnNews.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("asd", "anaBtnNews");
                viewPager.setCurrentItem(2);
                MainActivity.ReklamKontrol();
            }
        });

        // Predictions button only logs the click
        anaBtnPridictions.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("asd", "anaBtnPridictions");
            }
        });



        // Paints the starting state before any page event fires: the live score tab highlighted
        // and refresh visible, matching pager item 0.
        AnaButonSec(0);
    }

    @SuppressLint("ResourceType")
    void AnaButonSec(int position){
        ImageView imageView;
        TextView textView;
        LinearLayout button;

        imageView = root.findViewById(R.id.imgAnaScorer);
        Drawable oldDrawable = getActivity().getResources().getDrawable(R.drawable.ic_score_icon);
        imageView.setImageDrawable(oldDrawable);
        textView = root.findViewById(R.id.txtAnaScorer);
        // Kept so the stats and news tabs take their normal face from the scorer text's typeface,
        // not from their own.
        TextView scorerTextView = textView;
        textView.setTextColor(getActivity().getResources().getColor(R.color.altbtns_text_normal));
        button = root.findViewById(R.id.anaBtnLiveScore);
        button.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        // Typeface.create with NORMAL drops the bold that an earlier highlight added.
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));

        imageView = root.findViewById(R.id.imgAnaStats);
        Drawable oldDrawable2 = getActivity().getResources().getDrawable(R.drawable.ic_stats_icon);
        imageView.setImageDrawable(oldDrawable2);
        textView = root.findViewById(R.id.txtAnaStats);
        textView.setTextColor(getActivity().getResources().getColor(R.color.altbtns_text_normal));
        button = root.findViewById(R.id.anaBtnStats);
        button.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        textView.setTypeface(Typeface.create(scorerTextView.getTypeface(), Typeface.NORMAL));

        imageView = root.findViewById(R.id.imgAnaNews);
        Drawable oldDrawable3 = getActivity().getResources().getDrawable(R.drawable.ic_news_icon);
        imageView.setImageDrawable(oldDrawable3);
        textView = root.findViewById(R.id.txtAnaNews);
        textView.setTextColor(getActivity().getResources().getColor(R.color.altbtns_text_normal));
        button = root.findViewById(R.id.anaBtnNews);
        button.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        textView.setTypeface(Typeface.create(scorerTextView.getTypeface(), Typeface.NORMAL));

        if(position==0){
            imageView = root.findViewById(R.id.imgAnaScorer);
            Drawable newDrawable = getActivity().getResources().getDrawable(R.drawable.ic_score_icon_aktif);
            imageView.setImageDrawable(newDrawable);
            textView = root.findViewById(R.id.txtAnaScorer);
            textView.setTextColor(getActivity().getResources().getColor(R.color.altbtns_text_aktif));
            button = root.findViewById(R.id.anaBtnLiveScore);
            button.setBackgroundColor(getActivity().getResources().getColor(R.color.altbtns_aktif_bg));
            // The two-argument setTypeface applies bold on top of the face that was just reset
            // above.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

            btnRefresh.setVisibility(View.VISIBLE);
        }else if(position==1){
            imageView = root.findViewById(R.id.imgAnaStats);
            Drawable newDrawable2 = getActivity().getResources().getDrawable(R.drawable.ic_stats_icon_aktif);
            imageView.setImageDrawable(newDrawable2);
            textView = root.findViewById(R.id.txtAnaStats);
            textView.setTextColor(getActivity().getResources().getColor(R.color.altbtns_text_aktif));
            button = root.findViewById(R.id.anaBtnStats);
            button.setBackgroundColor(getActivity().getResources().getColor(R.color.altbtns_aktif_bg));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

            btnRefresh.setVisibility(View.GONE);
        }else if(position==2){
            imageView = root.findViewById(R.id.imgAnaNews);
            Drawable newDrawable3 = getActivity().getResources().getDrawable(R.drawable.ic_news_icon_aktif);
            imageView.setImageDrawable(newDrawable3);
            textView = root.findViewById(R.id.txtAnaNews);
            textView.setTextColor(getActivity().getResources().getColor(R.color.altbtns_text_aktif));
            button = root.findViewById(R.id.anaBtnNews);
            button.setBackgroundColor(getActivity().getResources().getColor(R.color.altbtns_aktif_bg));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

            btnRefresh.setVisibility(View.GONE);
        }

    }


}
