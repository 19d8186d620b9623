/*
 * Uses reflection to check that every static int id in R's nested classes that the built resources
 * define resolves back to the name package:type/field.
 */
package com.school.cjktAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.school.cjktAndroid.activity.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class ResourcesTest extends AppTestBase {

	/** Every R.java id that the built resources define names the same resource there. */
	@Test
	public void idsOfRNameTheirResources() throws Exception {
		Resources res = app().getResources();
		int found = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				// Styleable int fields are indexes into attribute arrays, not resource ids, so
				// that class is skipped.
				if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()) || type == R.styleable.class) {
					continue;
				}
				String name;
				try {
					name = res.getResourceName(f.getInt(null));
				} catch (Resources.NotFoundException e) {
					continue;
				}
				assertEquals("com.school.cjktAndroid.activity:" + type.getSimpleName() + "/" + f.getName(), name);
				found++;
			}
		}
		// The count guards against a run where almost every lookup was skipped and nothing was
		// really compared.
		assertTrue(found > 100);
	}
}
