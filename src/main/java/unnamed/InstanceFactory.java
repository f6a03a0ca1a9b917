/*
 * A provider under the name the transport backends' factories implement (AppStateHelper,
 * ObjectWrapper, VariantHolder): get builds or returns the instance.
 */
package unnamed;

public interface InstanceFactory extends InstanceProvider {
}
