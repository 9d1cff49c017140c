/*
 * Holds one row's views, which are the main text, sub text and icon from the item layout, together
 * with its owner yw1.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.tv.R;

public final class sw1 extends k32 {
    public final yw1 w;
    public final TextView t;
    public final TextView u;
    public final ImageView v;

    public sw1(yw1 owner, View itemView) {
        super(itemView);
        this.w = owner;
        if (cw2.a < 26) {
            itemView.setFocusable(true);
        }
        this.t = (TextView) itemView.findViewById(R.id.exo_main_text);
        this.u = (TextView) itemView.findViewById(R.id.exo_sub_text);
        this.v = (ImageView) itemView.findViewById(R.id.exo_icon);
        // The click handler is given this holder, so it can reach w and the row's views.
        itemView.setOnClickListener(new kw1(2, this));
    }
}
