package com.lapism.searchview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for the search view library's SearchView (com.lapism:searchview, not served): a text
 * field over a list of suggestions. As the text changes the listener gets it; then, as when the
 * field takes the focus, a Filterable adapter is filtered with the text and the list shows. The
 * search key submits the text. The app calls it under R8 names: f_2 is OnQueryTextListener (a =
 * onQueryTextChange, b = onQueryTextSubmit), b(boolean) is close(animate), c_2 the field's action
 * button listener (a = onMenuClick; the button shows once one is set), d_2 a listener with no
 * members left (setOnOpenCloseListener only keeps it).
 */
public class SearchView extends LinearLayout {

    public interface f_2 {
        void a(String text);

        void b(String query);
    }

    public interface c_2 {
        void a();
    }

    public interface d_2 {
    }

    private final EditText editText;
    private final Button actionButton;
    private d_2 openCloseListener;
    private final RecyclerView suggestions;
    private f_2 listener;
    /** Set while the text is set from code, which is not a query change. */
    private boolean settingText;
    /** Set while closing, when the field may take the focus back. */
    private boolean closing;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setElevation(4 * getResources().getDisplayMetrics().density);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint(android.R.string.search_go);
        LinearLayout fieldRow = new LinearLayout(context);
        fieldRow.setOrientation(HORIZONTAL);
        fieldRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionButton = new Button(context);
        actionButton.setVisibility(GONE);
        fieldRow.addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(fieldRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestions = new RecyclerView(context);
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (!settingText) {
                    onQueryChanged(text.toString());
                }
            }
        });
        editText.setOnFocusChangeListener((field, hasFocus) -> {
            if (hasFocus && !closing) {
                showSuggestions(editText.getText().toString());
            }
        });
        editText.setOnEditorActionListener((field, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                setQuery(editText.getText().toString());
                return true;
            }
            return false;
        });
    }

    public void setOnQueryTextListener(f_2 listener) {
        this.listener = listener;
    }

    /** The field's action button: shown with text, it calls listener.a() when tapped. */
    public void setOnMenuClickListener(c_2 listener, CharSequence text) {
        actionButton.setText(text);
        actionButton.setOnClickListener(button -> listener.a());
        actionButton.setVisibility(VISIBLE);
    }

    public void setOnOpenCloseListener(d_2 listener) {
        openCloseListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        suggestions.setAdapter(adapter);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public String getText() {
        return editText.getText().toString();
    }

    /** Shows the text in the field without it counting as typed. */
    public void setText(String text) {
        settingText = true;
        editText.setText(text);
        editText.setSelection(editText.length());
        settingText = false;
    }

    public void setText(int textId) {
        setText(getContext().getString(textId));
    }

    /** The field's text is kept with the view's state, as the library keeps its query. */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putString("query", getText());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("super"));
        setText(((Bundle) state).getString("query"));
    }

    /** Submits the query to the listener. */
    public void setQuery(String query) {
        if (listener != null) {
            listener.b(query);
        }
    }

    /** Closes the view: the suggestions go, the field loses the focus and the keyboard hides. */
    public void b(boolean animate) {
        suggestions.setVisibility(GONE);
        closing = true;
        editText.clearFocus();
        closing = false;
        InputMethodManager keyboard = getContext().getSystemService(InputMethodManager.class);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void onQueryChanged(String text) {
        if (listener != null) {
            listener.a(text);
        }
        showSuggestions(text);
    }

    private void showSuggestions(String text) {
        RecyclerView.Adapter<?> adapter = suggestions.getAdapter();
        if (adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter(text);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        suggestions.setVisibility(VISIBLE);
    }
}
