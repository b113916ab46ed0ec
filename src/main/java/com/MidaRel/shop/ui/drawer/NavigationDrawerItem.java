/*
 * A navigation drawer row that inflates its own layout of a title text and an icon into itself,
 * then exposes setters to fill them. Every constructor stores the context and calls
 * initializeViews, so title and icon are bound before any setter runs. The selected flag is kept
 * in a plain field, separate from the view's built-in selection state.
 */
package com.MidaRel.shop.ui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MidaRel.shop.R;
import com.squareup.picasso.Picasso;

public class NavigationDrawerItem extends RelativeLayout {
    private TextView title;
    private ImageView icon;
    /**
     * Only changed through setSelected; nothing in this class reads it to alter how the row is
     * drawn.
     */
    private boolean selected = false;
    private Context context;
    private LayoutInflater layoutInflater;

    public NavigationDrawerItem(Context context) {
        super(context);
        this.context = context;
        initializeViews();
    }

    public NavigationDrawerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeViews();
    }

    public NavigationDrawerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initializeViews();
    }

    private void initializeViews() {
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout. The
        // findViewById calls below can then find them on this view.
        layoutInflater.inflate(R.layout.item_navigation_drawer, this, true);
        title = findViewById(R.id.tv_nav_title);
        icon = findViewById(R.id.iv_nav_icon);
    }

    /**
     * Load the icon resource through Picasso
     */
    public void setItemData(String titleText, int iconSrc, int color) {
        title.setText(titleText);
        title.setTextColor(color);
        // Picasso loads the resource into the ImageView asynchronously, so the icon may appear
        // after this method returns. iconSrc is a drawable resource id and color is a packed
        // colour int, not a colour resource id.
        Picasso.with(context).load(iconSrc).into(icon);
    }

    /**
     * Add icons manually
     */
    public void setItemDataWithIcons(String titleText, int iconSrc, int color) {
        title.setText(titleText);
        title.setTextColor(color);
        // Unlike setItemData, the image is set at once on the calling thread, with no Picasso
        // request.
        icon.setImageResource(iconSrc);
    }

    public String getText() {
        return title.getText().toString();
    }

    /**
     * Overrides View's selection accessors to use this class's own field only. super is not
     * called, so the view's drawable state is not changed by setSelected.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
