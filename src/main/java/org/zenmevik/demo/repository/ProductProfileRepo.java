/*
 * Spring Data repository providing CRUD access to ProductProfile entities, used alongside
 * ProductRepo.
 */
package org.zenmevik.demo.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;
import org.zenmevik.demo.entity.ProductProfile;

@Repository
public interface ProductProfileRepo extends JpaRepository<ProductProfile, Integer> {

}
