/*
 * Fills a ListView with ExamRecord results. It reuses the zikirlist row ids for the name and score
 * views. Each row is inflated from the constructor's layout id, numbered from one and labelled
 * with its correct and wrong counts.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.ExamRecord;

import com.zalvorio.kuranogreniyorum.R;

import java.util.List;

public class ZikirListAdapter extends ArrayAdapter<ExamRecord> {

    int layoutResId;


    public ZikirListAdapter(Context context, int layoutResId, List<ExamRecord> items) {
        super(context, layoutResId,items);
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ExamRecord examRecord=getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(layoutResId, null);
        if (examRecord!=null){
            TextView nameText=(TextView)convertView.findViewById(R.id.zikirlist_nameTxt);
            TextView countText=(TextView)convertView.findViewById(R.id.zikirlist_countTxt);
            if (countText!=null && nameText!=null){
                // The list position is shown one-based. For example, position 0 with the name "X"
                // gives "1.X".
                nameText.setText((position+1)+"."+examRecord.getName());
                // The Y and D labels precede the correct and wrong counts. For example, seven
                // correct and three wrong gives "Y:7/D:3".
                countText.setText("Y:"+examRecord.getCorrectCount()+"/"+"D:"+examRecord.getWrongCount());
            }
        }
        return convertView;
    }

}
