package app.mvp;

import android.content.Context;
import android.content.Intent;

import kotlin.e;

/**
 * Gives callers a Context and activity launching, with or without a result request code.
 */
@e
public interface ActivityHost  {

    Context getContext();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent,int requestCode);


}
