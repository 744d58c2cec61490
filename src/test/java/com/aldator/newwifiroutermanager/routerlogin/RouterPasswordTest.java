/*
 * Drives Router_password through its two search fields and checks how many rows the adapter holds
 * and what a row shows. row creates and binds a holder directly, so it reads any position without
 * depending on what the RecyclerView has laid out. It joins the four texts with a bar after each
 * one, so an empty field shows as two bars in a row.
 */
package com.aldator.newwifiroutermanager.routerlogin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterPasswordTest {

    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        int[] ids = {R.id.router_brand, R.id.router_model, R.id.router_ip, R.id.router_password};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) holder.itemView.findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void listsEveryRouterAndFiltersByBrandAndModelAtOnce() {
        Router_password screen = Robolectric.buildActivity(Router_password.class).setup().get();
        RecyclerView list = screen.recyclerView;
        // The expected total is the entry count of routersData, so the check follows that array as
        // it grows or shrinks.
        int all = screen.getResources().obtainTypedArray(R.array.routersData).length();
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.main_screen_router_password), screen.titleText.getText().toString());

        // The adapter's filter ignores case but does not trim, so matching " d-LINK " relies on
        // the screen trimming the text. The single row ends in "||" because that router's password
        // is empty.
        screen.firstSearchView.setText(" d-LINK ");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("D-Link|DIR-615|192.168.0.1||", row(list, 0));

        screen.firstSearchView.setText("tp");
        assertEquals(3, list.getAdapter().getItemCount());
        // Both fields filter at once: of the three "tp" brands, two have a model containing "wr".
        screen.secondSearchView.setText("wr");
        assertEquals(2, list.getAdapter().getItemCount());
        // Clearing the brand field widens the list again because each filter starts from the full
        // list. Three routers then have a model containing "wr", and the third of them is Linksys
        // WRT54G.
        screen.firstSearchView.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Linksys|WRT54G|192.168.1.1|admin|", row(list, 2));
    }

    @Test
    public void tapHidesTheNotice() {
        Router_password screen = Robolectric.buildActivity(Router_password.class).setup().get();
        View notice = screen.findViewById(R.id.notice_msg);
        notice.performClick();
        assertEquals(View.GONE, notice.getVisibility());
    }
}
