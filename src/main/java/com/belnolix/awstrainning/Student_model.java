/*
 * Holds one student's record as public string fields, including the id and fee. It is filled
 * either by the eight-argument constructor or by assigning fields after the empty constructor, and
 * read through getters.
 */
package com.belnolix.awstrainning;

public class Student_model {
   public String Student_Name,Email,Phone,Qualification,College_Name,Fee,DOB,Id;

    /**
     * Arguments come in the order id, name, email, phone, qualification, college, fee, dob.
     */
    public Student_model(String id,String student_name, String email, String phone, String qualif, String college_name, String fees,String dob) {
        Id=id;
        Student_Name=student_name;
        Email=email;
        Phone=phone;
        Qualification=qualif;
        College_Name=college_name;
        Fee=fees;
        DOB=dob;
    }

    /**
     * The form uses this and leaves Id null, because the database assigns the id.
     */
    public Student_model(){

    }

    public String getDOB() {
        return DOB;
    }

    public String getId() {
        return Id;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhone() {
        return Phone;
    }

    public String getQualification() {
        return Qualification;
    }

    public String getCollege_Name() {
        return College_Name;
    }

    public String getFee() {
        return Fee;
    }
}
