package app.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * A material dropdown field that shows all its items in its own popup; a row click goes through
 * SpinnerItemClickListener.
 */
public class DropdownTextView extends MaterialAutoCompleteTextView {
    /**
     * The popup that showDropDown() opens instead of the base field's own list; it is modal and
     * anchored to this field.
     */
    public final PopupListWindow popup;

    public DropdownTextView(Context context) {
        this(context, null);
    }

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new PopupListWindow(context);
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setOnItemClickListener(new SpinnerItemClickListener(this));
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Both the field and the popup get the same adapter, so the popup rows and the text set
        // from a chosen item agree.
        popup.setAdapter(adapter);
    }

    @Override
    public void showDropDown() {
        // The base class's filtered list is never shown, so every item stays listed whatever text
        // the field holds.
        popup.show();
    }

    /** Shows the item as the field's text without filtering the list by it. */
    public static void updateText(DropdownTextView view, Object item) {
        // Passing false keeps the new text from running the adapter's filter.
        view.setText(view.convertSelectionToString(item), false);
    }
}
