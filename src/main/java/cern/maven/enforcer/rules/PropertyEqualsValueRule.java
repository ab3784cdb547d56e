/*
 * Checks during a Maven Enforcer run that a configured property resolves to an expected string,
 * failing the build otherwise. Both fields must be set by rule configuration before execute runs,
 * and expression lookup errors are rethrown as rule failures.
 */
package cern.maven.enforcer.rules;

import org.apache.maven.enforcer.rule.api.EnforcerRule;
import org.apache.maven.enforcer.rule.api.EnforcerRuleException;
import org.apache.maven.enforcer.rule.api.EnforcerRuleHelper;
import org.codehaus.plexus.component.configurator.expression.ExpressionEvaluationException;

/**
 * Enforce that the value of a property matches a given value.
 */
public class PropertyEqualsValueRule implements EnforcerRule {
	private String property;
	private String value;

	/**
	 * {@inheritDoc}
	 */
	public void execute(EnforcerRuleHelper helper) throws EnforcerRuleException {

		try {
			if( property == null || value == null ) {
				throw new EnforcerRuleException( "The property or value to verify are null." );
			}

			// Wraps the name as an expression, so property java.version becomes ${java.version}
			// before evaluation.
			String propertyValue = (String)helper.evaluate( "${"+property+"}" );
			// Calling equals on value means a null propertyValue fails the check instead of
			// throwing.
			if( !value.equals( propertyValue ) ) {
				throw new EnforcerRuleException( "The value of the property '"+property+"' ("+propertyValue+") does not match the expected value '"+value+"'" );
			}
		} catch ( ExpressionEvaluationException e ) {
			throw new EnforcerRuleException( "Unable to lookup an expression " + e.getLocalizedMessage(), e );
		}
	}

	public String getCacheId() {
		return "";
	}

	public boolean isCacheable() {
		// With false here, the result is never reused, so the check runs on every execution.
		return false;
	}

	public boolean isResultValid( EnforcerRule rule ) {
		return false;
	}
}
