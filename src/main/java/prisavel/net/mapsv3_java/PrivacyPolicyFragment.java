/*
 * Shows the privacy policy in the shared general-text layout. onViewCreated formats the
 * privacy_policy_text resource with the app name and sets it as plain text, without the link
 * handling CreditsFragment adds. onStart shows the host's action bar titled from the
 * privacy_policy string, and onStop hides it again, restoring the hidden state MainActivity sets
 * at startup. The hosting activity must be a MainActivityHost, or the casts fail.
 */
package prisavel.net.mapsv3_java;

import activity.ActionBarController;
import activity.MainActivityHost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class PrivacyPolicyFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState)
  {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_general, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();

    ((MainActivityHost) getActivity()).actionBar().show();
    ActionBarController actionBar = ((MainActivityHost) getActivity()).actionBar();
    // The title string is resolved through the action bar controller's own context.
    actionBar.setTitle(actionBar.context.getString(R.string.privacy_policy));
  }

  @Override
  public void onStop() {
    super.onStop();

    ((MainActivityHost) getActivity()).actionBar().hide();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TextView gv_text_view = view.findViewById(R.id.general_text);

    // Privacy policy with placeholder app name
    String policy = getString(R.string.privacy_policy_text, "Yangon Offline Map");
    // The app name fills the first format argument of the policy resource.
    gv_text_view.setText(policy);
  }
}
