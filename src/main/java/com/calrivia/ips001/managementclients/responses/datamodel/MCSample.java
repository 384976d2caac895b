/*
 * Pairs a sample string with an array of sample data and orders samples by that string in reverse.
 * equals and hashCode are not overridden, so two samples match only when they are the same object.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

public class MCSample implements ManagementResponseDataModel, Comparable<MCSample> {

	private String sample;
	private MCSampleData [] sampleData;
	
	public MCSample()
	{
		super();
	}

	public MCSample(String sample) {
		this.sample = sample;
	}

	public String getSample() {
		return sample;
	}

	public void setSample(String sample) {
		this.sample = sample;
	}

	public MCSample(String sample, MCSampleData [] sampleData) {
		super();
		
		this.sample = sample;
		this.sampleData = sampleData;
	}

	public MCSampleData [] getSampleData() {
		return sampleData;
	}

	public void setSampleData(MCSampleData [] sampleData) {
		this.sampleData = sampleData;
	}
	
	@Override
	public int compareTo(MCSample o) {
		// descending string order; a null sample on either side compares as equal
		if(o.getSample()==null || this.getSample()==null)
			return 0;
		// Negating compareTo flips the order: "b" against "a" gives -1, so "b" sorts first.
		return -1*this.getSample().compareTo(o.getSample());
	}
}
