/*
 * Holds ad targeting settings and forwards SDK start and stop to AdLocusSdk. The settings are an
 * enabled flag, a gender and an age stored as a birth year. Because only the birth year is kept,
 * getAge recomputes the age from the current year on every call.
 */
package com.pririria.adlocus;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Set target info for ad requests
 * 
 */
public class AdTargeting {
	/**
	 * Whether enable targeting
	 */
	private boolean enabled = false;

	/**
	 * User gender
	 */
	private Gender gender = Gender.UNKNOWN;
	/**
	 * User birth year, derived from the age
	 */
	private GregorianCalendar birthday = null;

	public static void stop(Context context) {
		AdLocusSdk.stop(context);
		
	}
	public static void start(Context context, String siteKey) {
		AdLocusSdk.start(context, siteKey);
	}
	
	/**
	 * Set User age
	 * @param age the user age;set negative means to reset
	 */
	public void setAge(int age) {
		if(age < 0) {
			birthday = null;
		}
		else {
			// Stores January 1 of the current year minus age, so age 30 reads back as 30 this year
			// and 31 next year; month and day carry no meaning.
			birthday = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR) - age, 0, 1);
		}
	}
	
	/**
	 * set User Gender
	 * @param gender User gender
	 */
	public void setGender(Gender gender) {
		this.gender = (gender == null )?Gender.UNKNOWN:gender;
	}
	
	/**
	 * Enable Targeting or not
	 * @param enabled whether enable targeting
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	
	public boolean isEnabled() {
		return this.enabled;
	}
	
	public Gender getGender() {
		return this.gender;
	}
	
	/**
	 * Get User age
	 * @return User age, -1 if age is not set 
	 */
	public int getAge() {	
		return (birthday != null)?Calendar.getInstance().get(Calendar.YEAR) - this.birthday.get(Calendar.YEAR):-1;		
	}
	

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof AdTargeting) {
			AdTargeting other = (AdTargeting) obj;
			// Compares the derived age rather than the stored date, so the result can change with
			// the calendar year; null or any other type falls back to identity equality and so
			// returns false for null.
			return other.getAge() == this.getAge() && other.isEnabled() == this.isEnabled() && other.getGender() == this.getGender();
		}
		else {
			
			return super.equals(obj);
		}
	}
	
}
