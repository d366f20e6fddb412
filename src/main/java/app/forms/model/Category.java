package app.forms.model;

/**
 * One home-screen tile: the category's name and the icon CategoryAdapter picks for it.
 */
public class Category {

    public String name;
    /**
     * Drawable resource id; 0 until assigned.
     */
    public int icon;

}
