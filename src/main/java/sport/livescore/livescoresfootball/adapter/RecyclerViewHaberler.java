/*
 * Feeds a RecyclerView with a mixed list of news items and banner AdViews held in one Object list.
 * getItemViewType decides each row's kind from its position alone, onCreateViewHolder inflates
 * either a news row or an empty ad container, and onBindViewHolder casts the list item to match.
 * The list must therefore hold an AdView at every position divisible by MainActivity.ITEMS_PER_AD
 * and a ModelHaberList everywhere else. Tapping a news row calls MainActivity.ReklamKontrol and
 * opens HaberActivity for that item.
 */
package sport.livescore.livescoresfootball.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import sport.livescore.livescoresfootball.MainActivity;
import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.activitys.HaberActivity;
import sport.livescore.livescoresfootball.modeller.ModelHaberList;

/**
 * Adapter for the news list, with banner ads placed between the items.
 */
public class RecyclerViewHaberler extends RecyclerView.Adapter<RecyclerViewHaberler.ViewHolder> {

    // The menu item ViewType for items in the RecyclerView
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    // The banner ad ViewType for banner ad items in the RecyclerView
    private static final int BANNER_AD_VIEW_TYPE = 1;

    /**
     * The constructor keeps the caller's list object itself, so changes the caller makes to it
     * must be followed by the adapter's notify calls.
     */
    ArrayList<Object> modelHaberListArray = new ArrayList<Object>();
    LayoutInflater inflater;
    Context nContext;


    public RecyclerViewHaberler(Context context, ArrayList<Object> modelHaberListArray) {

        this.nContext = context;
        this.modelHaberListArray = modelHaberListArray;

    }

    /**
     * Determines the view type for the given position.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a banner; with an ITEMS_PER_AD of 8, positions 0, 8 and 16 are
        // banners, while 1 to 7 and 9 to 15 are news rows.
        return position % MainActivity.ITEMS_PER_AD == 0 ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    /**
     * Creates a view holder based on the {@code viewType}.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View morphView;
        ViewHolder viewHolder;

        // Any type other than the news type gets the banner container, wrapped in an AdViewHolder
        // so it fits the adapter's ViewHolder type.
        if (viewType != MENU_ITEM_VIEW_TYPE) {
            morphView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_ad_container, parent, false);
            viewHolder = new AdViewHolder(morphView);
            return viewHolder;
        }
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haberler,
                parent, false);
        viewHolder = new ViewHolder(view);
        inflater = (LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // The type comes from position arithmetic, not from the object, so this cast
                // throws ClassCastException if a non-news object sits at a news position.
                final ModelHaberList model = (ModelHaberList) modelHaberListArray.get(position);
                holder.textTitle.setText(model.getHaber_title());
                holder.textTime.setText(model.getHaber_tarih());
                // A null image field would throw here; an empty one clears the row's image, so a
                // recycled row keeps no older image.
                if(!model.getHaber_resim().isEmpty()) {
                    Log.d("asd-resim",model.getHaber_resim());
                    Glide.with(nContext).load(model.getHaber_resim()).into(holder.imgHaber);
                }
                else
                    Glide.with(nContext).clear(holder.imgHaber);
                // The listener is replaced on every bind, so a recycled row always opens the item
                // it currently shows.
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ReklamKontrol runs before the news screen starts. The item id goes under
                        // the "url" key and the image under "resim", the keys HaberActivity has to
                        // read.
                        MainActivity.ReklamKontrol();

                        Intent intent = new Intent(nContext, HaberActivity.class);
                        intent.putExtra("url", model.getHaber_id());
                        intent.putExtra("resim", model.getHaber_resim());
                        nContext.startActivity(intent);
                    }
                });
                break;
            case BANNER_AD_VIEW_TYPE:
                // Any exception here, such as a non-AdView at this position, is caught and
                // ignored, so binding goes on and the row may stay empty.
                try{
                Log.d("asd-reklam",String.valueOf(position));
                AdView adBanner = (AdView) modelHaberListArray.get(position);
                ViewGroup adCardView = (ViewGroup) holder.itemView;
                // A recycled container may still hold an earlier banner, and an AdView can have
                // only one parent, so both the container and the ad's old parent are cleared
                // before adding.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (adBanner.getParent() != null) {
                    ((ViewGroup) adBanner.getParent()).removeView(adBanner);
                }
                // Add the banner ad to the ad view.
                adCardView.addView(adBanner);
                }catch (Exception e){

                }
                break;

        }
    }


    @Override
    public int getItemCount() {
        return modelHaberListArray.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        TextView textTitle;
        TextView textTime;
        ImageView imgHaber;

        public ViewHolder(View v) {
            super(v);
            parentLayout = (LinearLayout) v.findViewById(R.id.parent_layout);
            textTitle = (TextView) v.findViewById(R.id.textTitle);
            imgHaber = (ImageView) v.findViewById(R.id.imgHaber);
            textTime = (TextView) v.findViewById(R.id.textTime);

        }
    }

    /**
     * Adds nothing to ViewHolder; it only gives ad rows their own holder type.
     */
    public class AdViewHolder extends ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }
}
