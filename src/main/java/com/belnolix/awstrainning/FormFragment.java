/*
 * Collects one student's details from a form and, when every field is filled, saves them as a new
 * row through DataBaseHelper and reopens MainActivity. The submit listener reads each input
 * trimmed and stops at the first empty one, putting an error on that field only. The date-of-birth
 * field is filled by a date picker shown on tap, which writes a day-month-year string into the
 * field before submit reads it.
 */
package com.belnolix.awstrainning;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class FormFragment extends Fragment {
    View view;
    EditText Student_Name, Email, Phone, Qualification, College_Name, Fee,DOB;
    Button Submit;
    String student_name, email, phone, qualif, college_name, fees,dob;
    DataBaseHelper databaseHelper;
    /**
     * Hold today's date so the picker opens on it.
     */
    private int mYear, mMonth, mDay;

    public FormFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_form, container, false);
        Student_Name = view.findViewById(R.id.student_name);
        Email = view.findViewById(R.id.email);
        Phone = view.findViewById(R.id.phone_num);
        Qualification = view.findViewById(R.id.quali);
        College_Name = view.findViewById(R.id.college);
        Fee = view.findViewById(R.id.fee);
        DOB = view.findViewById(R.id.dob);
        Submit = view.findViewById(R.id.submit);

        // Created once per view; every successful submit reuses it.
        databaseHelper = new DataBaseHelper(getActivity());
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                student_name = Student_Name.getText().toString().trim();
                email = Email.getText().toString().trim();
                phone = Phone.getText().toString().trim();
                qualif = Qualification.getText().toString().trim();
                college_name = College_Name.getText().toString().trim();
                fees = Fee.getText().toString().trim();
                dob= DOB.getText().toString().trim();
                // Fields are checked in the order name, email, DOB, phone, qualification, college,
                // fee, and only the first empty one is flagged. If name and phone are both blank,
                // only name shows an error. Because input is trimmed first, a field holding only
                // spaces counts as empty.
                if (student_name.equalsIgnoreCase("")) {
                    Student_Name.setError("Name is empty");
                } else if (email.equalsIgnoreCase("")) {
                    Email.setError("Email is empty");
                }else if (dob.equalsIgnoreCase("")) {
                    DOB.setError("DOB is empty");
                }  else if (phone.equalsIgnoreCase("")) {
                    Phone.setError("Phone number is empty");
                } else if (qualif.equalsIgnoreCase("")) {
                    Qualification.setError("Qualification is empty");
                } else if (college_name.equalsIgnoreCase("")) {
                    College_Name.setError("College Name is empty");
                } else if (fees.equalsIgnoreCase("")) {
                    Fee.setError("Registration Fee is empty");
                } else {
                    student_name = Student_Name.getText().toString().trim();
                    email = Email.getText().toString().trim();
                    phone = Phone.getText().toString().trim();
                    qualif = Qualification.getText().toString().trim();
                    college_name = College_Name.getText().toString().trim();
                    fees = Fee.getText().toString().trim();


                    // No id is set here; the table assigns one on insert.
                    Student_model name_model = new Student_model();
                    name_model.Student_Name = student_name;
                    name_model.Email = email;
                    name_model.Phone = phone;
                    name_model.Qualification = qualif;
                    name_model.College_Name = college_name;
                    name_model.Fee = fees;
                    name_model.DOB = dob;
                    databaseHelper.INSERT_TABLE_STUDENT_DETAILS(name_model);

                    // Opening MainActivity and finishing the host activity takes the filled form
                    // off the back stack, so pressing back does not return to it.
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        DOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                // Calendar months start at 0, which is the same convention the picker expects for
                // its starting month.
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The picker's month is also zero-based, so 1 is added: 5 March
                                // 2001 arrives as month 2 and becomes "5-3-2001", with no zero
                                // padding.
                                String date= dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year;
                                DOB.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        return view;
    }

}
