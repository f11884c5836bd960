/*
 * Feeds a ListView with EducationItem rows that come in two kinds. Title rows show only text, and
 * normal rows show an image and a text. getView chooses the layout from isTitle() on each call and
 * inflates a new view every time, so convertView is never reused.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.EducationItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.List;

public class EducationListAdapter extends ArrayAdapter<EducationItem> {

    public EducationListAdapter(Context context, int resource, List<EducationItem> items) {
        super(context, resource,items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EducationItem eduItem=getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Because the layout depends on the item, reusing convertView could hand a title layout to
        // a normal row, and the reverse. Inflating anew avoids that mismatch.
        if(eduItem.isTitle()){
            convertView = inflater.inflate(R.layout.education_itemtitlelist, null);
            if (eduItem!=null) {
                TextView text = (TextView) convertView.findViewById(R.id.main_itemtitle);
                if (text != null) {
                    text.setText(eduItem.getText());
                }
            }
        }else if(!eduItem.isTitle()){
            convertView = inflater.inflate(R.layout.education_itemlist, null);
            if (eduItem!=null){
                ImageView imageView=(ImageView)convertView.findViewById(R.id.main_itemImage);
                TextView nameText=(TextView)convertView.findViewById(R.id.main_itemName);
                // The text and image are set only when both views exist in the inflated layout. If
                // either id is missing, the row keeps its default contents.
                if (imageView!=null && nameText!=null){
                    nameText.setText(eduItem.getText());
                    // getImageResId() must return a drawable resource id, since the value is
                    // passed straight to setImageResource.
                    imageView.setImageResource(eduItem.getImageResId());
                }
            }
        }

        return convertView;
    }
}
