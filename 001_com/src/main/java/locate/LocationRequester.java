/*
 * Callers set onConfirm and onGranted, then call showTip (or start) for a first request, or
 * showSettingsTip / showRationale with a leave callback once the permission was refused. Both
 * routes meet in ask, which checks the permission and stores the leave callback in onSettings
 * before showing. createView runs from BaseTipView.show and reads onSettings to choose the wording
 * and what the confirm button does. Cancel only removes the tip.
 */
package locate;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtarel.server.ctsprime.util.AuthorityManager;
import com.obtarel.server.ctsprime.util.LocationPermissionUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import widget.BaseTipView;

/**
 * Tells why the weather needs the location and asks for it: the tip's button hands the location
 * permissions to onConfirm, or, once they were refused for good, opens the app's settings. With
 * the permission already held, onGranted runs instead of the tip.
 */
public class LocationRequester extends BaseTipView {

  /**
   * Fine and coarse location go to onConfirm together, in one array.
   */
  public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION};

  private Function1<String[], Unit> onConfirm;
  private Function0<Unit> onGranted;
  private Function0<Unit> onSettings;

  public LocationRequester(Activity activity) {
    super(activity);
  }

  public void setOnConfirm(Function1<String[], Unit> onConfirm) {
    this.onConfirm = onConfirm;
  }

  public void setPermissionRequester(Function1<String[], Unit> onConfirm) {
    setOnConfirm(onConfirm);
  }

  public void setOnGranted(Function0<Unit> onGranted) {
    this.onGranted = onGranted;
  }

  /**
   * A null settings callback selects the first-request tip and a non-null one selects the settings
   * tip. When the permission is already held, neither the tip nor onSettings changes.
   */
  private void ask(Function0<Unit> settings) {
    if (LocationPermissionUtil.PermissionChecker.hasPermission(mContext)) {
      if (onGranted != null) {
        onGranted.invoke();
      }
      return;
    }
    // This is stored before show() because createView reads it while building the view. The click
    // handler also reads it when tapped.
    onSettings = settings;
    show();
  }

  public void showTip() {
    ask(null);
  }

  public void start() {
    showTip();
  }

  public void showSettingsTip(Activity activity, Function0<Unit> onLeave) {
    ask(onLeave);
  }

  public void showRationale(Activity activity, Function0<Unit> onLeave) {
    showSettingsTip(activity, onLeave);
  }

  @Override
  public View createView(ViewGroup parent) {
    LinearLayout panel = new LinearLayout(mContext);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setGravity(Gravity.CENTER);
    panel.setBackgroundColor(0xCC000000);
    // A clickable full-screen panel consumes touches, so the screen beneath can't be tapped while
    // the tip is up.
    panel.setClickable(true);
    panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    TextView message = new TextView(mContext);
    message.setTextColor(Color.WHITE);
    message.setText(onSettings == null ? "开启定位权限，查看当地天气"
        : "定位权限已被拒绝，请在设置中开启");
    Button confirm = new Button(mContext);
    confirm.setText(onSettings == null ? "允许" : "去设置");
    confirm.setOnClickListener(v -> {
      if (onSettings == null) {
        if (onConfirm != null) {
          onConfirm.invoke(PERMISSIONS);
        }
      } else {
        // The cast holds because BaseTipView.show builds a view only when mContext is an Activity.
        // The tip stays up after the leave callback runs.
        AuthorityManager.openPermissionSettings((Activity) mContext);
        onSettings.invoke();
      }
    });
    Button cancel = new Button(mContext);
    cancel.setText("取消");
    cancel.setOnClickListener(v -> dismiss());
    panel.addView(message);
    panel.addView(confirm);
    panel.addView(cancel);
    return panel;
  }
}
