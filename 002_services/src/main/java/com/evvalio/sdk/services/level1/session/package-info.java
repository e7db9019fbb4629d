/**
 * Places this package's JAXB types and root elements in the service namespace.
 */
@XmlSchema(namespace = "http://level1.services.sdk.evvalio.com/")
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlSchema;
