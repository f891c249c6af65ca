/*
 * Declares the context access and activity-start calls an Android host must provide.
 */
package app.mvp;

import android.content.Context;
import android.content.Intent;


public interface ActivityHost  {

    Context getContext();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent,int requestCode);


}
