/*
 * Marks response data-model classes; it adds no methods, only Serializable.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.io.Serializable;

public interface ManagementResponseDataModel extends Serializable {

}
