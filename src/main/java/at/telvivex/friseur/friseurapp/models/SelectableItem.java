package at.telvivex.friseur.friseurapp.models;

public class SelectableItem {
    private boolean isSelected = false;
    /**
     * The tag is the one given to the constructor, so it is null only when null is given or set.
     */
    private String selectedTag = "";

    public SelectableItem(String tag, boolean selected){
        this.setSelectedTag(tag);
        this.setSelected(selected);
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
