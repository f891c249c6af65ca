/*
 * The button is wired in onCreateView. It disables itself, shows the scanning text, calls
 * GarbageCleanManager's prepare and asks the host to refresh its card. listener must be set before
 * the first tap.
 */
package rubbish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.GarbageCleanManager;

import app.ui.clean.HomeFragment;

/**
 * Home card shown until the first junk scan: its button starts the scan, whose result the home
 * page then shows.
 */
public class ScanPromptFragment extends Fragment {
  @Nullable public HomeFragment listener;

  public static ScanPromptFragment newInstance(@Nullable Bundle launchArgs) {
    final ScanPromptFragment fragment = new ScanPromptFragment();
    fragment.setArguments(launchArgs);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View contentView = inflater.inflate(R.layout.fragment_scan_prompt, container, false);
    final TextView scanButton = contentView.findViewById(R.id.scan_prompt_btn);
    scanButton.setOnClickListener(v -> {
      // Disabling first keeps a second tap from calling prepare again while this card is still
      // shown.
      scanButton.setEnabled(false);
      scanButton.setText("扫描中");
      GarbageCleanManager.Companion.getInstance().prepare();
      // The host picks the card for the new state. The result card comes later; the home test
      // polls for it.
      listener.refreshCard();
    });
    return contentView;
  }

  public void setListener(final HomeFragment listener) {
    this.listener = listener;
  }
}
