/*
 * Shows a form for editing one stored student record. onCreate fills the fields from intent extras
 * and keeps the passed id. The submit listener checks the seven fields in a fixed order, builds a
 * Student_model and passes it to DataBaseHelper's update method. It then opens MainActivity and
 * closes this screen. Tapping the DOB field opens a date picker that writes a day-month-year
 * string, and the action bar's up arrow acts like the back button.
 */
package com.belnolix.awstrainning;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class UpdateActivity extends AppCompatActivity
{
    DataBaseHelper databaseHelper;
    EditText Student_Name,Email,Phone,Qualification,College_Name,Fee,DOB;
    Button Submit;

    private int mYear, mMonth, mDay;

    /**
     * The names ending in 1 hold the values received from the intent, and the plain names hold
     * what the form contains when submit is tapped; id is never shown or edited, so it is what
     * ties the update to the original record.
     */
    String id,student_name,student_name1, email, email1, phone, phone1, qualif, qualif1, fees, fees1, dob,dob1, college_name,college_name1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The same fragment_form layout serves this screen, so every view id looked up below must
        // exist in that layout.
        setContentView(R.layout.fragment_form);
        getSupportActionBar().setTitle("Update Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Student_Name = findViewById(R.id.student_name);
        Email = findViewById(R.id.email);
        Phone = findViewById(R.id.phone_num);
        Qualification = findViewById(R.id.quali);
        College_Name = findViewById(R.id.college);
        Fee = findViewById(R.id.fee);
        DOB = findViewById(R.id.dob);
        Submit=findViewById(R.id.submit);

        // These extra keys must match the keys the launching screen puts into its intent, or the
        // matching field is left without the old value.
        id = getIntent().getStringExtra("id");
        student_name1 = getIntent().getStringExtra("student_name");
        email1 = getIntent().getStringExtra("email");
        phone1= getIntent().getStringExtra("phone");
        qualif1 = getIntent().getStringExtra("qualification");
        fees1 = getIntent().getStringExtra("fee");
        dob1 = getIntent().getStringExtra("dob");
        college_name1= getIntent().getStringExtra("college_name");
        Student_Name.setText(student_name1);
        Email.setText(email1);
        Phone.setText(phone1);
        Qualification.setText(qualif1);
        Fee.setText(fees1);
        DOB.setText(dob1);
        College_Name.setText(college_name1);

        // The helper is created before the listeners are attached, so it exists by the time any
        // click reaches the update call.
        databaseHelper=new DataBaseHelper(this);
        Submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                student_name = Student_Name.getText().toString().trim();
                email = Email.getText().toString().trim();
                phone = Phone.getText().toString().trim();
                qualif = Qualification.getText().toString().trim();
                college_name = College_Name.getText().toString().trim();
                fees = Fee.getText().toString().trim();
                dob = DOB.getText().toString().trim();

                // Only the first empty field in this order gets an error on each tap; for example,
                // if both name and email are blank, only the name is flagged until it is filled
                // and submit is tapped again.
                if (student_name.equalsIgnoreCase(""))
                {
                    Student_Name.setError("Name is empty");
                }
                else if (email.equalsIgnoreCase(""))
                {
                    Email.setError("Email is empty");
                }
                else if(dob.equalsIgnoreCase(""))
                {
                    DOB.setError("DOB is empty");
                }
                else if(phone.equalsIgnoreCase(""))
                {
                    Phone.setError("Phone number is empty");
                }
                else if(qualif.equalsIgnoreCase(""))
                {
                    Qualification.setError("Qualification is empty");
                }
                else if(college_name.equalsIgnoreCase(""))
                {
                    College_Name.setError("College Name is empty");
                }
                else if(fees.equalsIgnoreCase(""))
                {
                    Fee.setError("Registration Fee is empty");
                }
                else
                {
                    student_name = Student_Name.getText().toString().trim();
                    email = Email.getText().toString().trim();
                    phone = Phone.getText().toString().trim();
                    qualif = Qualification.getText().toString().trim();
                    college_name = College_Name.getText().toString().trim();
                    fees = Fee.getText().toString().trim();
                    // The model carries the id from the intent together with the edited values, so
                    // the update writes to the record that was opened.
                    Student_model model= new Student_model();
                    model.Id=id;
                    model.Student_Name=student_name;
                    model.Email=email;
                    model.Phone=phone;
                    model.Qualification=qualif;
                    model.College_Name=college_name;
                    model.Fee=fees;
                    model.DOB=dob;
                    databaseHelper.UPDATE_TABLE_STUDENT_DETAILS(model);
                    // Starting MainActivity and then calling finish removes this form from the
                    // back stack, so pressing back afterwards does not reopen the edited form.
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });

        DOB.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateActivity.this,
                        new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                            {

                                // monthOfYear counts from zero, so one is added; for example, 5
                                // March 2001 arrives as month 2 and is written as "5-3-2001", with
                                // no zero padding.
                                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                DOB.setText(date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // android.R.id.home is the up arrow enabled in onCreate; returning true marks the tap
            // as handled so the superclass does not process it.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
