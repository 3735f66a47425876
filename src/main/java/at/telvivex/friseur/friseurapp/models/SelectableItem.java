package at.telvivex.friseur.friseurapp.models;

public class SelectableItem {
    private boolean isSelected = false;
    /**
     * The tag starts as an empty string, so it is never null unless null is set explicitly.
     */
    private String selectedTag = "";

    public SelectableItem(String tag, boolean selected){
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
