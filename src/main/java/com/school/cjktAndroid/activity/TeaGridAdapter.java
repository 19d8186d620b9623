/*
 * Lays out a JSON array of subjects three to a row in a list. Each cell shows a subject name and
 * opens SubjectActivity when tapped. getCount turns the subject count into a row count, and
 * getView maps row position p to array indexes 3p, 3p+1 and 3p+2. Rows are recycled through a
 * holder kept in the view's tag. Each cell's visibility, text and click listener are set again on
 * every call, so a reused row does not keep cells that belong to another row.
 */
package com.school.cjktAndroid.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

public class TeaGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the holder for the row currently being bound, and is reassigned on every getView call.
     */
    private Viewholder viewholder;
    private JSONArray subjects;

    public TeaGridAdapter(Context context, JSONArray subjects) {
        this.subjects = subjects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Row count from n subjects: 3 give ceil(3/3) = 1 row; 4 give 2 rows; 0 give none.
        return (int) Math.ceil(subjects.length() / 3.0);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // each row shows up to three subjects; missing cells are hidden
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a fresh row inflates the layout and looks up its views. A recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            viewholder = new Viewholder();
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem, null);
            viewholder.topimg = (ImageView) convertView.findViewById(R.id.topimg);
            viewholder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
            viewholder.lin1 = (LinearLayout) convertView.findViewById(R.id.lin1);
            viewholder.lin2 = (LinearLayout) convertView.findViewById(R.id.lin2);
            viewholder.botomtxt = (TextView) convertView.findViewById(R.id.botomtxt);
            viewholder.botomtxt1 = (TextView) convertView.findViewById(R.id.botomtxt1);
            viewholder.botomtxt2 = (TextView) convertView.findViewById(R.id.botomtxt2);
            convertView.setTag(viewholder);
        }
        else {
            viewholder = (Viewholder) convertView.getTag();
        }
        // Each cell is made visible first and then hidden if its index is past the end of the
        // array. For example, 4 subjects give 2 rows: row 1 reads index 3, while indexes 4 and 5
        // throw, so only the first cell shows.
        try {
            viewholder.lin.setVisibility(View.VISIBLE);
            viewholder.botomtxt.setText(subjects.getJSONObject(position * 3).getString("subject"));

        } catch (JSONException e) {
            e.printStackTrace();
            viewholder.lin.setVisibility(View.INVISIBLE);
        }
        // This cell and the next one catch any exception, not only JSONException, and hide the
        // cell without logging.
        try {
            viewholder.lin1.setVisibility(View.VISIBLE);
            viewholder.botomtxt1.setText(subjects.getJSONObject(position * 3+1).getString("subject"));
        } catch (Exception e) {
            viewholder.lin1.setVisibility(View.INVISIBLE);
        }

        try {
        	viewholder.lin2.setVisibility(View.VISIBLE);
            viewholder.botomtxt2.setText(subjects.getJSONObject(position*3+2).getString("subject"));
        } catch (Exception e) {
        	viewholder.lin2.setVisibility(View.INVISIBLE);
        }


        // Listeners are rebound on every call because each one captures position. A recycled row
        // has to point at the indexes of its new position.
        viewholder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    Intent stuIntent = new Intent(context, SubjectActivity.class);
                    stuIntent.putExtra("subjectIndex", subjects.getJSONObject(position*3).getInt("subjectId"));
                    stuIntent.putExtra("subjectTxt", subjects.getJSONObject(position*3).getString("subject"));
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, and this adapter only holds a plain Context.
                    stuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stuIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        viewholder.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    Intent stuIntent = new Intent(context, SubjectActivity.class);
                    stuIntent.putExtra("subjectIndex", subjects.getJSONObject(position * 3+1).getInt("subjectId"));
                    stuIntent.putExtra("subjectTxt", subjects.getJSONObject(position * 3+1).getString("subject"));
                    stuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stuIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        viewholder.lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    Intent stuIntent = new Intent(context, SubjectActivity.class);
                    stuIntent.putExtra("subjectIndex", subjects.getJSONObject(position*3+2).getInt("subjectId"));
                    stuIntent.putExtra("subjectTxt", subjects.getJSONObject(position*3+2).getString("subject"));
                    stuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stuIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one row's image and the layouts and texts of its three cells, so recycled rows skip
     * findViewById.
     */
    class Viewholder {
        ImageView topimg;
        LinearLayout lin,lin1,lin2;
        TextView botomtxt,botomtxt1,botomtxt2;
    }
}
