// Replacement for the GlideToVectorYou library (not served by the registry): draws an SVG image with
// AndroidSVG and hands any other image on to Glide.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.URL;

public class GlideToVectorYou {
    public static void justLoadImage(Activity activity, Uri uri, ImageView imageView) {
        if (!String.valueOf(uri.getPath()).toLowerCase().endsWith(".svg")) {
            Glide.with(activity).load(uri).into(imageView);
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(uri.toString()).openStream()) {
                PictureDrawable drawable = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
                activity.runOnUiThread(() -> imageView.setImageDrawable(drawable));
            } catch (Exception e) {
                Log.e("GlideToVectorYou", "cannot load " + uri, e);
            }
        }).start();
    }
}
