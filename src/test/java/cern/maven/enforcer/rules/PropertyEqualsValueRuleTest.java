/*
 * Each test sets the rule's property and value fields by reflection, then runs the rule against a
 * stub helper that resolves "${flavour}" to "vanilla"; only a matching value may pass.
 */
package cern.maven.enforcer.rules;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.apache.maven.enforcer.rule.api.EnforcerRuleException;
import org.apache.maven.enforcer.rule.api.EnforcerRuleHelper;
import org.junit.Test;

public class PropertyEqualsValueRuleTest {
	private static void run( String value ) throws Exception {
		PropertyEqualsValueRule rule = new PropertyEqualsValueRule();
		set( rule, "property", "flavour" );
		set( rule, "value", value );
		// Every helper call returns "vanilla" when its first argument is "${flavour}", and null
		// otherwise.
		rule.execute( (EnforcerRuleHelper)Proxy.newProxyInstance( EnforcerRuleHelper.class.getClassLoader(), new Class<?>[] { EnforcerRuleHelper.class },
				( proxy, method, args ) -> "${flavour}".equals( args[0] ) ? "vanilla" : null ) );
	}

	private static void set( PropertyEqualsValueRule rule, String name, String value ) throws Exception {
		Field f = PropertyEqualsValueRule.class.getDeclaredField( name );
		// Lets the write succeed even when the field is not public.
		f.setAccessible( true );
		f.set( rule, value );
	}

	@Test
	public void passesOnMatchingValue() throws Exception {
		run( "vanilla" );
	}

	@Test( expected = EnforcerRuleException.class )
	public void failsOnOtherValue() throws Exception {
		run( "mint" );
	}

	@Test( expected = EnforcerRuleException.class )
	public void failsWithoutValue() throws Exception {
		// A null expected value must fail rather than count as a match.
		run( null );
	}
}
