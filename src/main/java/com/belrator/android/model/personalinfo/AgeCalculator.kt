/*
 * Works out the years, months and days from a birth date to now, using default-zone calendars for
 * both. Years and months come from comparing calendar fields and are stepped down when today's day
 * of month is still before the birth day. The leftover days are counted last.
 */
package com.belrator.android.model.personalinfo

import java.util.Calendar
import java.util.Date

class AgeCalculator {

    fun calculateAge(birthDate: Date): Age {
        val birthMonth: Int
        val birthYear: Int

        var currentMonth = 0
        var currentYear = 0

        val dob = Calendar.getInstance()
        dob.setTimeInMillis(birthDate.time)
        // Calendar months are zero-based, so adding one gives 1 to 12.
        birthMonth = dob.get(Calendar.MONTH) + 1
        birthYear = dob.get(Calendar.YEAR)

        val today = System.currentTimeMillis()
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(today)
        currentMonth = cal.get(Calendar.MONTH) + 1
        currentYear = cal.get(Calendar.YEAR)

        var age = currentYear - birthYear

        var ageMonth = currentMonth - birthMonth

        // Borrow a year: born October, now March gives 12 - 10 + 3 = 5 months.
        if (ageMonth < 0) {
            age--
            ageMonth = 12 - birthMonth + currentMonth
            if (cal.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                ageMonth--
            }
        } else if (ageMonth == 0 && cal.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            age--
            ageMonth = 11
        } else if (ageMonth > 0 && cal.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            ageMonth--
        }

        var ageDays: Int

        if (cal.get(Calendar.DAY_OF_MONTH) > dob.get(Calendar.DAY_OF_MONTH)) {
            ageDays = cal.get(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH)
        } else if (cal.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            val today = cal.get(Calendar.DAY_OF_MONTH)
            // Today's day is read before cal moves back a month; born the 20th, today the 5th, a
            // 30-day prior month gives 30 - 20 + 5 = 15 days.
            cal.add(Calendar.MONTH, -1)
            ageDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH) + today
        } else {
            ageDays = 0
            if (ageMonth == 12) {
                age++
                ageMonth = 0
            }
        }

        // Age receives days, months and years in that order.
        return Age(ageDays, ageMonth, age)
    }
}
