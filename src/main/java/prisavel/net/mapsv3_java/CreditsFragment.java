/*
 * Shows a credits screen in the shared general-text layout. When the view is created, it builds a
 * single text from three parts: a localized header naming the app, an optional inspiration
 * section, and the non-blank entries of thirteen string resources. It then makes the web URLs in
 * that text clickable. While the fragment is started, the host's action bar is shown with the
 * credits title, and onStop hides it again. The hosting activity must be a MainActivityHost, or
 * the casts fail.
 */
package prisavel.net.mapsv3_java;

import activity.ActionBarController;
import activity.MainActivityHost;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CreditsFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_general, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();

    ((MainActivityHost) getActivity()).actionBar().show();
    // The title string is resolved through the action bar controller's own context, not the
    // fragment's.
    ActionBarController actionBar = ((MainActivityHost) getActivity()).actionBar();
    actionBar.setTitle(actionBar.context.getString(R.string.credits));
  }

  @Override
  public void onStop() {
    super.onStop();

    ((MainActivityHost) getActivity()).actionBar().hide();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TextView co_text_view = view.findViewById(R.id.general_text);
    StringBuilder credits = new StringBuilder();

    // Package title with localized structure
    credits.append(getString(R.string.credits_header, "Yangon Offline Map").trim());
    // A blank line separates the header from whatever follows.
    credits.append("\n\n");

    // Optional influence section
    String inspiredProjectUrl = "";
    String inspiredProjectName = "";

    // The section appears only when a name or a URL is non-empty. Each present item gets its own
    // line, and a blank line closes the section.
    if (!inspiredProjectName.isEmpty() || !inspiredProjectUrl.isEmpty()) {
      credits.append(getString(R.string.inspired_project_title).trim());
      credits.append("\n");
      if (!inspiredProjectName.isEmpty()) {
        credits.append(inspiredProjectName).append("\n");
      }
      if (!inspiredProjectUrl.isEmpty()) {
        credits.append(inspiredProjectUrl).append("\n");
      }
      credits.append("\n");
    }

    int[] placeholders = {
        R.string.foss_placeholder_1,
        R.string.foss_placeholder_2,
        R.string.foss_placeholder_3,
        R.string.foss_placeholder_4,
        R.string.foss_placeholder_5,
        R.string.foss_placeholder_6,
        R.string.foss_placeholder_7,
        R.string.foss_placeholder_8,
        R.string.foss_placeholder_9,
        R.string.foss_placeholder_10,
        R.string.foss_placeholder_11,
        R.string.foss_placeholder_12,
        R.string.foss_placeholder_13
    };

    // Entries that are empty after trimming are skipped. Each kept entry is followed by a blank
    // line.
    for (int resId : placeholders) {
      String line = getString(resId).trim();
      if (!line.isEmpty()) {
        credits.append(line).append("\n\n");
      }
    }

    // The final trim removes the blank line left after the last entry.
    co_text_view.setText(credits.toString().trim());

    // Make URLs clickable
    Linkify.addLinks(co_text_view, Linkify.WEB_URLS);
    // Linkify only adds spans to the text already set. The movement method is what lets taps on
    // those spans open the links.
    co_text_view.setLinksClickable(true);
    co_text_view.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
