/*
 * One drawer row with a title and an icon, which every constructor inflates from
 * item_navigation_drawer. NavigationDrawer sets the row's text, icon and colour through the two
 * setters. It reads the row's selection through isSelected, which here is backed by a plain field.
 */
package com.beltalix.shop.ui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltalix.shop.R;
import com.squareup.picasso.Picasso;

public class NavigationDrawerItem extends RelativeLayout {

    private LayoutInflater layoutInflater;
    private TextView title;
    private ImageView icon;
    private Context context;
    /**
     * The flag lives only in this field: the overrides below neither read nor change the View's
     * own selected state.
     */
    private boolean selected = false;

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

    /**
     * Inflates the layout attached to this view so the title and icon can be found as its
     * children. All three constructors depend on this step.
     */
    private void initializeViews() {
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_navigation_drawer, this, true);
        title = findViewById(R.id.tv_nav_title);
        icon = findViewById(R.id.iv_nav_icon);
    }

    public void setItemData(String titleText, int iconSrc, int color) {
        title.setText(titleText);
        title.setTextColor(color);
        // The icon is loaded through Picasso here, while setItemDataWithIcons sets the resource
        // directly on the ImageView.
        Picasso.with(context).load(iconSrc).into(icon);
    }

    public void setItemDataWithIcons(String titleText, int iconSrc, int color) {
        title.setText(titleText);
        title.setTextColor(color);
        icon.setImageResource(iconSrc);
    }

    public String getText() {
        // Returns the label most recently set. NavigationDrawer compares this value with "English"
        // for the language row.
        return title.getText().toString();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
