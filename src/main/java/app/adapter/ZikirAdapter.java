/*
 * Fills a ListView with ZikirCountItem rows, each showing a name and a progress text. The layout
 * id passed to the constructor is inflated anew for every row, and the adapter looks for the
 * zikirlist name and count views inside it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.ZikirCountItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.List;

public class ZikirAdapter extends ArrayAdapter<ZikirCountItem> {

    /**
     * The layout inflated for every row. It must contain zikirlist_nameTxt and zikirlist_countTxt,
     * or the row is left blank.
     */
    int layoutResId;


    public ZikirAdapter(Context context, int layoutResId, List<ZikirCountItem> items) {
        super(context, layoutResId,items);
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ZikirCountItem zikirCountItem=getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(layoutResId, null);
        if (zikirCountItem!=null){
            TextView nameText=(TextView)convertView.findViewById(R.id.zikirlist_nameTxt);
            TextView countText=(TextView)convertView.findViewById(R.id.zikirlist_countTxt);
            if (countText!=null && nameText!=null){
                nameText.setText(zikirCountItem.getName());
                // Shows progress as count/target. For example, a count of 33 with a target of 99
                // reads "33/99".
                countText.setText(zikirCountItem.getCount()+"/"+zikirCountItem.getTarget());
            }
        }
        return convertView;
    }
}
