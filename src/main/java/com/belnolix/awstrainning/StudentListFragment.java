/*
 * Shows every stored student in a vertical RecyclerView. When the view is created it reads all
 * rows from DataBaseHelper, newest first, turns each row into a Student_model, and hands the
 * filled list to a StudentListAdapter that uses the same list instance. The list is cleared first,
 * so recreating the view does not duplicate entries.
 */
package com.belnolix.awstrainning;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StudentListFragment extends Fragment {
    View view;
    DataBaseHelper databaseHelper;
    List<Student_model> list = new ArrayList<>();
    RecyclerView recyclerView;
    String id, student_name, email, dob, phone, qualif, college_name, fees;

    public StudentListFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_student_list, container, false);
        recyclerView = view.findViewById(R.id.list_str);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        databaseHelper = new DataBaseHelper(getActivity());
        GetDataBase();
        return view;
    }

    private void GetDataBase() {
        // Without clearing, entries from an earlier view creation would stay in the reused field.
        list.clear();
        Cursor cursor = databaseHelper.getAll_STUDENT_DATA();

        // moveToNext returns false at once on an empty cursor, so with no rows no adapter is set.
        while (cursor.moveToNext()) {
            id = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_ID));
            student_name = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_STUDENT_NAME));
            email = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_EMAIL));
            dob = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_DOB));
            phone = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_PHONE_NUMBER));
            qualif = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_QUALIFICATION));
            college_name = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_COLLEGE_NAME));
            fees = cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_REGISTRATION_FEE));
            // The constructor takes dob last and id first, an order that differs from the order
            // the columns are read.
            list.add(new Student_model(id, student_name, email, phone, qualif, college_name, fees, dob));


            StudentListAdapter adapter = new StudentListAdapter(getActivity(), list);
            recyclerView.setAdapter(adapter);
        }
        // getAll_STUDENT_DATA leaves closing the cursor to its caller.
        cursor.close();

    }
}
