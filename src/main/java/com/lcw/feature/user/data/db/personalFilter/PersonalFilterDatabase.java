/*
 * Room database class whose abstract filterPageRepository() is the accessor for
 * FilterPageRepository.
 */
package com.lcw.feature.user.data.db.personalFilter;

import androidx.room.RoomDatabase;

import filter.data.FilterPageRepository;

public abstract class PersonalFilterDatabase extends RoomDatabase {
    public abstract FilterPageRepository filterPageRepository();
}
