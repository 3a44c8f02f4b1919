package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import standin.Screens;

/** A deposit counts as paid only when the server says so: an unpaid answer never opens the success page. */
@RunWith(RobolectricTestRunner.class)
public class PayOnlineActivityTest {

    private Intent payAndComeBack(int status) {
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body = path.endsWith("/getAppPayUrl")
                    ? "{\"code\":200,\"data\":{\"url\":\"http://127.0.0.1:1/pay\",\"trade_no\":\"T1\"}}"
                    : path.endsWith("/checkPayLogStatus") ? "{\"code\":200,\"data\":{\"status\":" + status + "}}"
                    : "{\"code\":404}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOnlineActivity.class).putExtra("money", "100");
        ActivityController<PayOnlineActivity> controller = Robolectric.buildActivity(PayOnlineActivity.class, intent).setup();
        Screens.click(controller.get(), R.id.btn_pay);
        controller.pause().stop().restart().start().resume();   // back from the payment app
        Screens.settle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void unpaidDoesNotOpenPaySuccess() {
        assertNull(payAndComeBack(0));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOpensPaySuccess() {
        assertEquals(PaySuccessActivity.class.getName(), payAndComeBack(1).getComponent().getClassName());
    }
}
