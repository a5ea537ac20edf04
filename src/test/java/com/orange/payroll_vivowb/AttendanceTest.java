package com.orange.payroll_vivowb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orange.payroll_vivowb.Activity.AttandanceHistoryActivity;
import com.orange.payroll_vivowb.ResponseModel.EmployeeDetailResponseModel;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.LocalDateTime;

import standin.PayrollData;

/** J20-J22: team attendance today, attendance history, monthly attendance. */
public class AttendanceTest extends JobTest {

    /** Stores a punch as the clocking screens would have. */
    protected void punch(int empId, LocalDateTime at, String flag) {
        JsonObject p = new JsonObject();
        p.addProperty("Emp_ID", empId);
        p.addProperty("Cmp_ID", 1);
        p.addProperty("IO_Datetime", at.format(PayrollData.DATE_TIME));
        p.addProperty("In_Out_Flag", flag);
        p.addProperty("Location", "12 Ashram Road, Ahmedabad");
        synchronized (server.data()) {
            server.data().table("punches").add(p);
        }
    }

    /**
     * Logs in and opens the menu entry with the employee's details cached as the home screen
     * leaves them (its background service does not run under Robolectric).
     */
    protected MainActivity openWithDetails(String user, String password, int empId, String menuEntry) throws InterruptedException {
        Intent main = loginAs(user, password).putExtra("menuFragment", menuEntry);
        Pref.setCustomObject(app, PrefKey.EMPLOYEEDATA, new Gson().fromJson(server.data().employee(empId, 1), EmployeeDetailResponseModel.DataBean.class));
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    protected static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void teamAttendanceShowsTodaysPunchesAndOpensHistory() throws Exception {
        LocalDate today = LocalDate.now();
        punch(101, today.atTime(9, 15), "I");
        punch(102, today.atTime(9, 52), "I");
        punch(102, today.atTime(18, 40), "O");
        MainActivity main = openWithDetails("ravi.mehta", "Ravi@123", 101, "Mobile Attendance");
        RecyclerView team = main.findViewById(R.id.recycleViewMyTeamAttendance);
        waitUntil(() -> team.getAdapter() != null && team.findViewHolderForAdapterPosition(0) != null);

        assertEquals("09:15", ((TextView) main.findViewById(R.id.txtvwEmpInTime)).getText().toString());
        assertEquals("-", ((TextView) main.findViewById(R.id.txtvwEmpOutTime)).getText().toString());
        assertEquals(2, team.getAdapter().getItemCount());
        assertEquals("Anita Sharma", text(team, 0, R.id.txtvw_name));
        assertEquals("09:52", text(team, 0, R.id.txtvwTeamInTime));
        assertEquals("18:40", text(team, 0, R.id.txtvwTeamOutTime));
        assertEquals("-", text(team, 1, R.id.txtvwTeamInTime));

        team.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.two).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(AttandanceHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(102, history.getIntExtra("Emp_ID", 0));
    }
}
