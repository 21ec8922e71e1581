/*
 * Supplies the three pages of a ViewPager: fixtures at position 0, stats at 1 and news at 2.
 */
package sport.livescore.livescoresfootball;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import sport.livescore.livescoresfootball.fragments.FixtureFragment;
import sport.livescore.livescoresfootball.fragments.HaberlerFragment;
import sport.livescore.livescoresfootball.fragments.StatsFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;


    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

    }

    /**
     * Returns a new fragment on each call. FragmentPagerAdapter calls getItem only when its
     * FragmentManager holds no fragment for that position, and null is returned only for positions
     * beyond the three handled.
     */
    @Override
    public Fragment getItem(int position) {

        if(position==0){
            return new FixtureFragment();
        }
        else if(position==1){
            return  new StatsFragment();
        }
        else if(position==2){
            return new HaberlerFragment();
        }
        return null;

    }

    @Override
    public int getCount() {
        // Must match the branches in getItem; raising the count without adding a branch would make
        // the pager receive null.
        return 3;
    }
}
