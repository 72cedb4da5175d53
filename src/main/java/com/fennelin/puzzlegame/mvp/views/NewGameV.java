/*
 * Shows a clickable promotion strip over the Activity's content: an image and a text label sit
 * side by side in a LinearLayout attached to the Activity, and a click on either calls
 * prV.showGameInStore. Nothing appears until an image drawable has been set. show rebuilds the
 * layout's children on each call, while hide removes them but leaves the layout attached. The
 * text's height is matched to the padded image so both form one even row.
 */
package com.fennelin.puzzlegame.mvp.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennelin.puzzlegame.mvp.interfaces.INewGame;

import javax.inject.Inject;

public class NewGameV extends INewGame.VPrPr implements INewGame.V {
    private ImageView imageView;
    private TextView textView;
    private LinearLayout rootLayout;
    private FrameLayout.LayoutParams rootLayoutParams;
    private Activity activity;
    /**
     * Top and bottom image padding in pixels; show adds it twice to the text height so the text
     * lines up with the padded image.
     */
    private int imgTBPadding = 1;

    /**
     * One listener is shared by the image and the text, so a click on either does the same thing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            prV.showGameInStore();
        }
    };

    @Inject
    NewGameV(INewGame.PrV prV, Activity activity){
        super(prV);
        this.activity = activity;
        // createElement runs before setVPr, so imageView and textView already exist when prV
        // receives this object.
        createElement();
        prV.setVPr(this);
    }

    @Override
    public void setGameName(String name) {
        // For a name Foo the text reads Our new Game on the first line and "Foo", in quotes, on
        // the second.
        textView.setText("Our new Game\n\""+name+"\"");
    }

    private void createElement(){
        LinearLayout.LayoutParams linlaHeaderParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same params object is given to both the image and the text.
        linlaHeaderParams.gravity = Gravity.TOP;

        imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.parseColor("#ffbfbfbf"));
        imageView.setPadding(1, imgTBPadding, 1, imgTBPadding);
        imageView.setLayoutParams(linlaHeaderParams);
        imageView.setOnClickListener(clickListener);

        textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setTextColor(Color.parseColor("#ff000000"));
        textView.setBackgroundColor(Color.parseColor("#ffbfbfbf"));
        textView.setPadding(20, 0, 20, 0);
        textView.setLayoutParams(linlaHeaderParams);
        textView.setOnClickListener(clickListener);

        rootLayout = new LinearLayout(activity);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setGravity(Gravity.CENTER);

        // Kept apart from the params set on rootLayout itself; show passes these to addContentView
        // when attaching the layout.
        rootLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public boolean isDrawable() {
        // Reports whether an image has been set, which is the same condition show checks before
        // showing anything.
        return imageView.getDrawable() != null;
    }

    @Override
    public void show() {
        try {
            if (imageView.getDrawable() != null){
                // addContentView runs only while rootLayout has no parent, so repeated show calls
                // attach it just once.
                if (rootLayout.getParent() == null) activity.addContentView(rootLayout, rootLayoutParams);
                // Children are cleared before re-adding, since addView throws when a child already
                // has a parent.
                if ((textView.getParent() != null) ||
                        (imageView.getParent() != null)) rootLayout.removeAllViews();
                // A drawable 100 pixels tall gives a text height of 100 + 1*2 = 102, matching the
                // image plus its top and bottom padding.
                textView.setHeight(imageView.getDrawable().getIntrinsicHeight() + imgTBPadding*2);
                rootLayout.addView(imageView);
                rootLayout.addView(textView);
            }
        }catch (Exception ignored){ }

    }

    @Override
    public void hide() {
        // Removes the children only; rootLayout stays attached and is reused by the next show.
        rootLayout.removeAllViews();
    }

    @Override
    public void build() {

    }

}
