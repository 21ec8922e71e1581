/*
 * Persists the user's favourite and blocked league lists, plus single string and int values, in
 * the app's default SharedPreferences. Lists are stored as Gson JSON under fixed keys and read
 * back into new ModelLigler lists, so every change is a read, a modify and a rewrite of the whole
 * list. It also builds the app's non-cancelable loading dialog.
 */
package sport.livescore.livescoresfootball.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import sport.livescore.livescoresfootball.R;
import sport.livescore.livescoresfootball.modeller.ModelLigler;

public class GenelAdapter {
    
    private Context context;



    public GenelAdapter(Context context) {
        this.context = context;
    }
    public void AddLigFavorite(List<ModelLigler> ligler) {
        Gson gson = new Gson();
        StaringKaydet("favoriligler", gson.toJson(ligler));
    }
    public List<ModelLigler> GetLigFavorite() {
        Gson gson = new Gson();
        String json;
        List<ModelLigler> ligler = new ArrayList<>();
        json = StaringAl("favoriligler");
        // StaringAl returns an empty string for a missing key, so before anything is saved this
        // returns an empty, modifiable list rather than null.
        if (!json.isEmpty()) {
            Type listType = new TypeToken<List<ModelLigler>>() {}.getType();
            ligler = gson.fromJson(json,listType);
        }
        return ligler;
    }
    public void AddBlockLig(List<ModelLigler> ligler) {
        Gson gson = new Gson();
        StaringKaydet("blokligler", gson.toJson(ligler));
    }
    public List<ModelLigler> GetBlockLig() {
        Gson gson = new Gson();
        String json;
        List<ModelLigler> ligler = new ArrayList<>();
        json = StaringAl("blokligler");
        if (!json.isEmpty()) {
            Type listType = new TypeToken<List<ModelLigler>>() {}.getType();
            ligler = gson.fromJson(json,listType);
        }
        return ligler;
    }
    
    /**
     * Re-adding a stored league drops its old entry before appending: with A, B, C stored,
     * FovoriEkle(A) leaves B, C, A with the name refreshed.
     */
    public void FovoriEkle(String ligId,String ligName){
        List<ModelLigler> ligler = GetLigFavorite();
        for(int i=0;i<ligler.size();i++){
            if(ligler.get(i).getLeague_id().equals(ligId)){
                ligler.remove(i);
            }
        }
        ModelLigler lig = new ModelLigler();
        lig.setLeague_id(ligId);
        lig.setLeague_name(ligName);
        ligler.add(lig);
        AddLigFavorite(ligler);
    }
    /**
     * Removes the league by id and rewrites the list; an id that is not stored leaves the saved
     * contents as they were.
     */
    public void FovoriCikart(String ligId){
        List<ModelLigler> ligler = GetLigFavorite();
        for(int i=0;i<ligler.size();i++){
            if(ligler.get(i).getLeague_id().equals(ligId)){
                ligler.remove(i);
            }
        }
        AddLigFavorite(ligler);
    }

    public void StaringKaydet(String key,String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread and blocks until the preference file
        // is updated.
        editor.commit();
    }
    public String StaringAl(String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, "");
    }
    public void IntKaydet(String key,int value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public int IntAl(String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing key reads as 0, so a stored zero and a value never stored look the same to
        // callers.
        return pref.getInt(key, 0);
    }
    /**
     * Builds a title-less loading dialog that back presses and outside taps cannot dismiss. It is
     * returned unshown, so the caller must call show() and later dismiss().
     */
    public Dialog ShowProgressDialog(Dialog budialog) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.loading_window_bg));
        dialog.setContentView(R.layout.yukleniyor);
        dialog.setCancelable(false);
        return dialog;
    }


}
