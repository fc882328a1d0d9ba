/*
 * Binds a list of Student_model entries to recycler rows that show a 1-based number, the name and
 * the qualification. Each row has a popup menu offering edit, share and delete. Edit passes every
 * field, including the id, to UpdateActivity as extras. Share builds a plain-text summary for the
 * system chooser. Delete removes the database row by id, then removes the entry from the list. The
 * adapter keeps the caller's list by reference, so removals also change the caller's list.
 */
package com.belnolix.awstrainning;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.MyViewHolder> {

    private List<Student_model> list;
    Context context;

    /**
     * Looks up the row's views once from the name_items layout so binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Number, Name,  Qualif;
        public ImageView More;

        public MyViewHolder(View view) {
            super(view);
            Number = view.findViewById(R.id.number);
            Name = view.findViewById(R.id.name);
            Qualif = view.findViewById(R.id.qualif);
            More = view.findViewById(R.id.more);


        }
    }

    public StudentListAdapter(Context context1,List<Student_model> list) {
        this.list = list;
        context=context1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.name_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The shown number is position plus one, so it depends on position and has to be rebound
        // after a removal above it.
        holder.Number.setText((position+1) +"");
        holder.Name.setText(list.get(position).getStudent_Name());
        holder.Qualif.setText(list.get(position).getQualification());
        // The listener captures the holder rather than a fixed index, so it can read the row's
        // current position when the menu item is clicked.
        holder.More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, holder.More);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        // the bound position goes stale once earlier rows are removed
                        int current = holder.getAdapterPosition();
                        if (current == RecyclerView.NO_POSITION) {
                            // The row is already gone or not yet laid out; the click is consumed
                            // and ignored.
                            return true;
                        }
                        if (id == R.id.update) {

                            Intent intent = new Intent(context, UpdateActivity.class);
                            // Extra keys must match the names UpdateActivity reads; the id lets it
                            // target the same row.
                            intent.putExtra("id", list.get(current).getId());
                            intent.putExtra("student_name", list.get(current).getStudent_Name());
                            intent.putExtra("email", list.get(current).getEmail());
                            intent.putExtra("dob", list.get(current).getDOB());
                            intent.putExtra("phone", list.get(current).getPhone());
                            intent.putExtra("qualification", list.get(current).getQualification());
                            intent.putExtra("college_name", list.get(current).getCollege_Name());
                            intent.putExtra("fee", list.get(current).getFee());
                            context.startActivity(intent);
                        } else if (id == R.id.share) {

                            Intent i = new Intent(android.content.Intent.ACTION_SEND);
                            i.setType("text/plain");
                            i.putExtra(android.content.Intent.EXTRA_TEXT, "Student Name: " + list.get(current).getStudent_Name() + "\n"+
                                    "Email: " + list.get(current).getEmail() + "\n"+
                                    "D.O.B: " + list.get(current).getDOB() + "\n"+
                                    "Phone Number: " + list.get(current).getPhone() + "\n"+
                                    "Qualification: " + list.get(current).getQualification() + "\n"+
                                    "College Name: " + list.get(current).getCollege_Name() + "\n"+
                                    "Registration Fee: " + list.get(current).getFee()) ;

                            // A chooser is shown each time, so the user picks the receiving app
                            // rather than a saved default.
                            context.startActivity(Intent.createChooser(i, "Share link using"));

                        } else if (id == R.id.delete) {
                            // A new helper is made per delete; its delete call closes the
                            // connection when done.
                            DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
                            // The database row and the list entry are both taken from index
                            // current, so they refer to the same student.
                            dataBaseHelper.delete_TABLE_Student_byID(list.get(current).getId());
                            removeItem(current);
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

    }

    public void removeItem(int position) {
        // position must be a valid list index. With 5 rows and position 1, the entry is removed
        // and rows 1 to 3 are rebound, so their numbers become 2, 3 and 4.
        list.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
        // rebind the rows below so their numbers follow the new positions
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count drops as soon as removeItem runs.
        return list.size();
    }
}
