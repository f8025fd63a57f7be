/*
 * Receives a LinkedME deep link through the intent extras "lmLinkProperties" and
 * "lmUniversalObject" and logs its channel, control params and link. When the control param "View"
 * equals "goodsDetail", it opens GoodsDetailActivity with the "id" param as "deviceId". Every path
 * ends by finishing this activity, so it never stays on screen.
 */
package com.pelvario.ttb.linkme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pelvario.ttb.index.ui.GoodsDetailActivity;
import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

public class MiddleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(LinkedME.TAG, "onCreate: MiddleActivity is called.");

        // Stays null when the intent carries no universal object; it is used only for logging
        // below.
        LMUniversalObject lmUniversalObject = null;

        LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
        LMUniversalObject temp = getIntent().getParcelableExtra("lmUniversalObject");
        if (temp != null) {
            lmUniversalObject = temp;
        }
        if (linkProperties != null) {
            String channel = linkProperties.getChannel();
            Log.i("LinkedME-Demo", "Channel " + channel);
            //获得LM中控数据
            HashMap<String, String> controlP = linkProperties.getControlParams();
            Log.i("LinkedME-Demo", "control params " + linkProperties.getControlParams());
            Log.i("LinkedME-Demo", "link(深度链接) " + linkProperties.getLMLink());

           // Only the exact value "goodsDetail" routes. For example, View=goodsDetail and id=42
           // start GoodsDetailActivity with deviceId "42", while any other value falls through.
           String view = controlP.get("View");
            if (view != null && view.equals("goodsDetail"))
            {
                Intent intent = new Intent(this,GoodsDetailActivity.class);
                intent.putExtra("deviceId",controlP.get("id"));
                startActivity(intent);
                // Finishes this activity before returning.
                finish();
                return;
            }

            // Only logs; it does not change where the user goes.
            if (lmUniversalObject != null) {
                Log.i("LinkedME-Demo", "title " + lmUniversalObject.getTitle());
                Log.i("LinkedME-Demo", "control " + linkProperties.getControlParams());
                Log.i("ContentMetaData", "metadata " + lmUniversalObject.getMetadata());
            }
            // Reached for every other link; when linkProperties is absent, the else branch finishes.
            finish();
        } else {
            // A launch without link properties closes at once.
            finish();
        }
    }
}
